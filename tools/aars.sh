#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aar (classes.jar and libs/*.jar into target/classes,
# res/ kept for aapt), then runs Debian's aapt over src/main/res and the AARs' res/: R.java for the app
# package, every R package the code imports and each AAR's own package, R2.java copies, the resource
# APK and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar-res" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

res_args=(-S src/main/res)
pkgs=()
while IFS= read -r aar; do
  rel=${aar#"$T/aar/"}
  key=$(dirname "$(dirname "$rel")" | tr '/' '.')      # group.artifact
  dir="$T/aar-res/$key"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'; done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done < <(find "$T/aar" -name '*.aar' | sort)

# The R packages the code imports (com.gavin.permission keeps its committed R.java).
app_pkgs=(com.common.base com.galbetra.android.lib com.lorvario.router com.example.addresspicker
  me.nereo.multi_image_selector com.galdalix.expert.re io.rong.callkit
  com.lorvario.dcloudnx.healthRecord com.lorvario.dcloudnx.peoplecenter com.lorvario.dcloudnx.doctorshow
  com.lorvario.dcloudnx.medicalscience com.lorvario.dcloudnx.search com.lorvario.dcloudnx.others
  com.lorvario.dcloudnx.im com.lorvario.dcloudnx.pay com.lorvario.dcloudnx.mall com.lorvario.dcloudnx.login)
r2_pkgs=(com.lorvario.dcloudnx.healthRecord com.lorvario.dcloudnx.peoplecenter com.lorvario.dcloudnx.doctorshow
  com.lorvario.dcloudnx.search com.lorvario.dcloudnx.medicalscience com.lorvario.dcloudnx.others
  com.lorvario.dcloudnx.pay com.galdalix.expert.re)
extra=$(printf '%s\n' "${app_pkgs[@]}" "${pkgs[@]}" | sort -u | paste -sd:)

stamp="$T/generated-sources/r/.stamp"
if [ -z "$(find src/main/res src/main/AndroidManifest.xml "$T/aar" -newer "$stamp" -print -quit 2>/dev/null)" ] && [ -f "$stamp" ]; then
  exit 0
fi
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
assets=(); assets_dir="$T/assets"; mkdir -p "$assets_dir"
if [ -d src/main/assets ]; then assets=(-A src/main/assets); assets_dir=src/main/assets; fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.apk"
for p in "${r2_pkgs[@]}"; do
  d="$T/generated-sources/r/${p//.//}"
  sed -e 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done
touch "$stamp"
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$root/$T/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/$assets_dir
android_custom_package=com.lorvario.dcloudnx
PROPS
