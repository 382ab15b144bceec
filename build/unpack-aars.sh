#!/usr/bin/env bash
# Unpacks each AAR of $1 into $2/<name>/ and merges its classes.jar and libs/*.jar into the class folder $3.
set -eu
src=$1 out=$2 classes=$3
mkdir -p "$out" "$classes"
for aar in "$src"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # Debian's aapt2 knows API 29: drop resources qualified for API 30 and later, and the lStar attribute (core 1.7+).
    if [ -d "$dir/res" ]; then
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      find "$dir/res" -name '*.xml' -exec grep -l 'android:lStar' {} + 2>/dev/null | xargs -r sed -i '/<attr name="android:lStar"\/>/d; /<attr format="float" name="android:lStar"\/>/d'
    fi
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  done
done
exit 0
