#!/usr/bin/env bash
# Unpacks the AARs Maven copied (classes onto the class path, res for aapt) and runs Debian's aapt
# to make R.java and the resource apk Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aar-res $T/generated-sources/r $T/tmp
unpack() { # aar, class dir
  local aar=$1 out=$2 name; name=$(basename "$aar" .aar)
  local work=$T/aar-x/$name
  [ -f "$work/.done" ] && return 0
  rm -rf "$work"; mkdir -p "$work"; unzip -q -o "$aar" -d "$work"
  if [ -f "$work/classes.jar" ]; then unzip -q -o "$work/classes.jar" -d "$out" -x "META-INF/*"; fi
  for j in "$work"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$out" -x "META-INF/*"; fi; done
  touch "$work/.done"
}
for a in $T/aar/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar/test/*.aar; do if [ -f "$a" ]; then unpack "$a" $T/test-classes; fi; done
res_args=(); pkgs=()
for w in $T/aar-x/*/; do
  n=$(basename "$w")
  [ -f "$T/aar/main/$n.aar" ] || continue
  [ -d "$w/res" ] && [ -n "$(ls -A "$w/res")" ] || continue
  if [ ! -f "$w/.patched" ]; then
    grep -rl '<id name=' "$w/res" 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' || true
    grep -rl 'android:lStar' "$w/res" 2>/dev/null | xargs -r sed -i '/<attr name="android:lStar"\/>/d' || true
    touch "$w/.patched"
  fi
  res_args+=(-S "$w/res")
  if [ -s "$w/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$w/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/app-resources.ap_
for f in $(grep -rl 'ColorStateListItem_lStar' $T/generated-sources/r); do
  sed -i -E 's#^(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);)#\1 public static final int ColorStateListItem_android_lStar = \3;#' "$f"
done
