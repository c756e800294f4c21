#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each unpacked AAR's classes on the class path
# (target/classes), runs Debian's aapt over the app's and the AARs' resources (R.java + resource apk),
# and writes the test_config.properties through which Robolectric finds them.
set -euo pipefail
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools" "$T/aar-res"
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
done
args=()
# packages whose R the code or its stand-ins read (com.umeng.R is the project's own file)
pkgs=(com.zallevik.tigerobo.tigerobobaselib com.norvarix.gallery com.allen.library com.chad.library com.scwang.smartrefresh.layout
  com.shuyu.gsyvideoplayer master.flame.danmaku com.bigkoo.pickerview com.kingja.loadsir q.rorbin.verticaltablayout)
for d in "$T"/aar/*/; do
  name=$(basename "$d")
  stamp="$T/aar-res/$name.unpacked"
  if [ ! -f "$stamp" ]; then
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'
    done
    touch "$stamp"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res="$d/res"
    if grep -rqs '<id name=' "$d/res/values"; then
      # aapt 1 rejects <id name="x"/> in values: use the older <item type="id"> form in a copy
      res="$T/aar-res/$name/res"
      rm -rf "$res"; mkdir -p "$(dirname "$res")"; cp -r "$d/res" "$res"
      sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$res"/values/*.xml
    fi
    args+=(-S "$res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${args[@]}" "${assets[@]}" --extra-packages "$extra" -I "$FW" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_merged_resources=$(realpath src/main/res)
android_merged_assets=$(realpath -m src/main/assets)
android_resource_apk=$(realpath "$T/resources.ap_")
android_custom_package=com.video.pets
PROPS
