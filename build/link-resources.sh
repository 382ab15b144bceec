#!/usr/bin/env bash
# Links the app's resources with Debian's aapt2 against framework-res.apk, together with the resources of the unpacked AARs.
# Keeps the numbers of the checked-in R classes (--stable-ids made from them), writes the library R classes into a source
# folder, and writes com/android/tools/test_config.properties, which tells Robolectric where the linked resources are.
# Usage: link-resources.sh <root> <aars dir> <work dir> <generated sources dir> <test classes dir>
set -eu
root=$1 aars=$2 work=$3 gen=$4 testout=$5
pkg=com.zenlalin.michelthomasapp
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null && [ -f "$fw" ] || { echo "aapt2 and $fw are needed: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$work/flat" "$gen" "$testout/com/android/tools"

# 1. Stable ids from the checked-in R classes (styles: R names have '_' where the resource name has '.').
awk -v pkg="$pkg" '
  /public static final class [a-z]+ \{/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1); next }
  type != "styleable" && /public static int [A-Za-z0-9_]+ = [0-9]+;/ {
    name = $4; val = $6; sub(/;/, "", val)
    if (type == "style") gsub(/_/, ".", name)
    key = type "/" name
    if (!(key in seen)) { seen[key] = 1; printf "%s:%s = 0x%08x\n", pkg, key, val }
  }' "$root/src/main/java/com/zenlalin/michelthomasapp/R.java" "$root/src/main/java/io/sentry/android/R.java" > "$work/stable-ids.txt"

# 2. Compile each library's res and the app's res (only when they changed).
libres=() extra=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    out="$work/flat/lib-$name.zip"
    [ -f "$out" ] || aapt2 compile --dir "$dir/res" -o "$out"
    libres+=(-R "$out")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
  fi
done
appflat="$work/flat/app.zip"
rm -f "$appflat"
aapt2 compile --dir "$root/src/main/res" -o "$appflat"

# 3. Link: one resource table for the app and its libraries.
rm -rf "$work/r"; mkdir -p "$work/r"
extras=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
aapt2 link -I "$fw" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay --no-version-vectors \
  "${libres[@]}" -R "$appflat" --extra-packages "$extras" --stable-ids "$work/stable-ids.txt" \
  --java "$work/r" -o "$work/resources.ap_"

# 4. Library R classes (the app's own R stays the checked-in one); core reads ColorStateListItem_android_lStar.
rm -rf "$gen"; mkdir -p "$gen"
(cd "$work/r" && find . -name R.java ! -path "./${pkg//.//}/R.java" -exec cp --parents {} "$gen" \;)
find "$gen" -name R.java -exec grep -l 'ColorStateListItem_lStar' {} + 2>/dev/null | while read -r f; do
  grep -q 'ColorStateListItem_android_lStar' "$f" ||
    sed -i 's/^\(\s*\)public static \(final \)\?int ColorStateListItem_lStar\s*=\s*\([0-9x]*\);/&\n\1public static \2int ColorStateListItem_android_lStar=\3;/' "$f"
done

# 5. Where Robolectric finds the resources.
mkdir -p "$work/assets"; [ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$work/assets/"
cat > "$testout/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$work/resources.ap_
android_merged_assets=$work/assets
android_custom_package=$pkg
PROPS
