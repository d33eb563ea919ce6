#!/bin/bash
# Android resource step of the Maven build (generate-sources), run from the project folder.
# Needs Debian's aapt and android-framework-res. Reads the AARs that maven-dependency-plugin copied
# into target/aars (main) and target/test-aars (test), then:
#  - unpacks each and puts its classes.jar (and libs/*.jar) into target/classes or target/test-classes;
#  - runs aapt on src/main/res plus every AAR's res: R.java with constant ids for com.quadazo and for
#    each AAR package whose R.txt names resources (own folder each: this aapt writes R.java flat into
#    -J, and --extra-packages would overwrite it), and the resource table target/resources.ap_;
#  - writes com/android/tools/test_config.properties, which tells Robolectric where these are.
set -euo pipefail
shopt -s inherit_errexit
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
MANIFEST=$PWD/src/main/AndroidManifest.xml

unpack() { # unpack <aar> <classes dir>; prints the folder it unpacked to
  local d=$T/aar/$(basename "$1" .aar)
  if [ ! -f "$d/.done" ] || [ "$1" -nt "$d/.done" ]; then
    rm -rf "$d" && mkdir -p "$d" "$2"
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    touch "$d/.done"
  fi
  echo "$d"
}

res=() pkgs=()
for a in "$T"/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" "$T/test-classes" >/dev/null; done
for a in "$T"/aars/*.aar; do
  [ -f "$a" ] || continue
  d=$(unpack "$a" "$T/classes")
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# One aapt run: R.java for com.quadazo and the resource table. Every library package gets the same
# R.java with its own package line, which is byte for byte what aapt --custom-package writes for it
# (one aapt run per package would take ~17 s more). Files are replaced only when they change, so an
# unchanged build does not recompile.
mkdir -p "$T/r"
aapt package -f --auto-add-overlay -M "$MANIFEST" -S src/main/res "${res[@]}" -I "$FW" \
  -J "$T/r" --custom-package com.quadazo -F "$T/resources.ap_"
for p in com.quadazo $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  f=$GEN/${p//.//}/R.java
  mkdir -p "$(dirname "$f")"
  sed "s/^package com\.quadazo;/package $p;/" "$T/r/R.java" > "$f.new"
  if cmp -s "$f.new" "$f"; then rm "$f.new"; else mv "$f.new" "$f"; fi
done

c=$T/generated-test-resources/robolectric/com/android/tools
mkdir -p "$c"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.quadazo\n' \
  "$T/resources.ap_" "$MANIFEST" > "$c/test_config.properties"
