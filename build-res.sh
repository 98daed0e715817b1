#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AAR dependencies that copy-dependencies put in
# target/aars (classes into target/classes, test-scope ones into target/test-classes), then runs
# aapt over the app's and the AARs' resources to make R.java and the resource APK, and writes the
# config that tells Robolectric where the manifest and that APK are.
set -e
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
RES=()
PKGS=()
for scope in "$T"/aars/*; do
  dest=$T/classes
  [ "$(basename "$scope")" = test ] && dest=$T/test-classes
  for aar in "$scope"/*.aar; do
    [ -e "$aar" ] || continue
    x=$T/aar-x/$(basename "$aar" .aar)
    if [ ! -d "$x" ]; then
      mkdir -p "$x"
      unzip -qo "$aar" -d "$x"
      [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$dest"
      for j in "$x"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$dest"; done
    fi
    [ "$(basename "$scope")" = test ] && continue
    [ -d "$x/res" ] && RES+=(-S "$x/res")
    if [ -s "$x/R.txt" ]; then
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" ${EXTRA:+--extra-packages "$EXTRA"} -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.syletia.wallpaper.art.picture.show
PROPS
