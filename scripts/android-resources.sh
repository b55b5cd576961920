#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of every AAR on the class path and
# links the app's and the AARs' resources with aapt into R classes and one resource apk.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r" && mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/android"

unpack() { # $1: aar file, $2: where its classes go
  local d="$t/aar-x/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}
for a in "$t"/aars/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/test-aars/*.aar; do [ -f "$t/aars/$(basename "$a")" ] || unpack "$a" "$t/test-classes"; done

res=() pkgs=()
for d in "$t"/aars/*.aar; do
  d="$t/aar-x/$(basename "$d" .aar)"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/android/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
echo "android_resource_apk=$PWD/$t/android/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
