package com.zenlalin.michelthomasapp.di.module;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type that GlideRequests keeps its defaults as (Glide's annotation processor would generate it
 * next to GlideRequest and GlideRequests; here those two are checked in, so this one is too).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
