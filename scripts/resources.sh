#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the served aars (classes into the build's
# classes, res for aapt), generates R and the resource apk with Debian's aapt, builds the stand-in
# native library of stubs/native, writes the config Robolectric reads, and puts the public SDK's view of
# WebChromeClient before android-all for compiling (removed after compiling: see pom.xml).
set -euo pipefail
B=$1; JH=$2; ANDROID_ALL=$3
cd "$(dirname "$0")/.."
mkdir -p "$B/classes" "$B/generated-sources/r" "$B/aar-x" "$B/native" "$B/test-classes/com/android/tools"
res=(); pkgs=()
for a in "$B"/aar/*.aar; do
  d="$B/aar-x/$(basename "$a" .aar)"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -q -o "$a" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$B/classes"
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$B/generated-sources/r" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -F "$B/app.ap_"
mkdir -p "$B/classes/android/webkit"
python3 scripts/public-sdk.py "$ANDROID_ALL" "$B/classes/android/webkit/WebChromeClient.class"
for c in stubs/native/*.c; do
  [ -f "$c" ] && gcc -shared -fPIC -I"$JH/include" -I"$JH/include/linux" "$c" -o "$B/native/lib$(basename "$c" .c).so"
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.beltevia.intellcitygov\n' \
  "$PWD/src/main/AndroidManifest.xml" "$B/app.ap_" > "$B/test-classes/com/android/tools/test_config.properties"
