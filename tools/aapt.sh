#!/bin/bash
# Android step of the Maven build, exec'd in generate-sources from the project's base directory
# after maven-dependency-plugin copied every AAR to target/aars/<scope>/<artifactId>.aar.
#  - unpacks each AAR to target/aar/<artifactId>/ and its classes.jar (+ libs/*.jar) into
#    target/classes (test-scoped AARs: target/test-classes), i.e. onto the compile and test class paths;
#  - aapt (Debian, API 29) merges src/main/res with every AAR's res/ and writes
#      target/generated-sources/r/**/R.java  (app package + every library package that has resources)
#      target/resources.ap_                   (binary resources + assets, loaded by Robolectric);
#  - writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
T=$PWD/target M=src/main
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "aapt.sh: needs Debian's aapt and $FW: apt-get install -y aapt android-framework-res" >&2; exit 1
fi
pkg() { grep -o ' package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }
unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }

trap 'rm -rf $T/aars' EXIT  # next build copies afresh: no stale AAR after a version change
app=$(pkg $M/AndroidManifest.xml)
res=(-S $M/res) assets=() extra=()
[ -d $M/assets ] && assets+=(-A $M/assets)
rm -rf $T/aar && mkdir -p $T/classes $T/test-classes/com/android/tools
for f in $T/aars/*/*.aar; do
  scope=$(basename "$(dirname "$f")") d=$T/aar/$(basename "$f" .aar)
  mkdir -p "$d" && unz "$f" "$d"
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$out"; done
  [ "$scope" = test ] && continue
  [ -f "$d/res/values/values.xml" ] &&  # <id name=".."/> is aapt2-only syntax (lifecycle 2.3+, savedstate 1.1+)
    sed -i 's/<id name=/<item type="id" name=/g' "$d/res/values/values.xml"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  [ -s "$d/R.txt" ] && extra+=("$(pkg "$d/AndroidManifest.xml")")
done
rm -f $T/classes/META-INF/MANIFEST.MF $T/test-classes/META-INF/MANIFEST.MF
extra=$(printf '%s\n' "${extra[@]}" | grep -vx "$app" | sort -u | paste -sd: -)

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $M/AndroidManifest.xml -I "$FW" "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
# the app keeps its own Manifest.java (the custom permission): the generated twin stays out
rm -f $T/generated-sources/r/${app//.//}/Manifest.java

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$M/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$app
PROPS
