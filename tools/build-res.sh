#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that Maven copied to target/aars, puts their
# classes into target/classes, and makes R (app, libraries, com.netease.nim.uikit) and the resource
# table with Debian's aapt; writes the config that Robolectric reads to find them.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd); t=${1:-$top/target}; x=$t/aar-x
mkdir -p "$x" "$t/classes/com/android/tools" "$t/generated-sources/r"
res=(); pkgs=com.netease.nim.uikit
for aar in "$t"/aars/*.aar; do
  d=$x/$(basename "$aar" .aar)
  # Robolectric's own AARs (androidx.test) are needed by the tests only.
  case $d in */androidx.test.*) into=$t/test-classes ;; *) into=$t/classes ;; esac
  if [ ! -d "$d" ]; then
    mkdir -p "$d" "$into"; unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$into" -x 'META-INF/*'
  fi
  case $d in */androidx.test.*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
for d in stubs/*/res; do [ -d "$d" ] && res=(-S "$d" "${res[@]}"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$pkgs" -F "$t/classes/resources.ap_"
rm -rf "$t/generated-sources/r/com/norterix"
mkdir -p src/main/assets
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/classes/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.garriro.iceriver
PROPS
