#!/bin/bash
# Runs in generate-sources: puts the AARs' classes on the class paths, makes R and the
# resources apk with Debian's aapt, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/android \
  $T/test-classes/com/android/tools
compile_aars=$(tr ':' '\n' < $T/aars-compile.txt | grep . || true)
all_aars=$(tr ':' '\n' < $T/aars-all.txt | grep . || true)
res_args=()
packages=()
for aar in $all_aars; do
  key=$(echo "$aar" | sed 's#.*/repository/##; s#[/:]#_#g')
  dir=$T/aar/$key
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if echo "$compile_aars" | grep -qxF "$aar"; then dest=$T/classes; else dest=$T/test-classes; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest" || [ $? -eq 1 ]; fi
    done
    touch "$dir/.done"
  fi
  if echo "$compile_aars" | grep -qxF "$aar"; then
    if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  fi
done
rm -f $T/classes/META-INF/MANIFEST.MF $T/test-classes/META-INF/MANIFEST.MF
[ -d stubs/res ] && res_args=(-S stubs/res "${res_args[@]}")
packages+=(com.vondear.rxtools io.rong.imkit)
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/android/resources.ap_ --extra-packages "$extra"
base=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$base/$T/android/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.core.sxtx.zsw
PROPS
