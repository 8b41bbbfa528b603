#!/bin/bash
# Build step run by Maven before compiling: puts each AAR's classes on the class path, makes R for
# the app, the kit, the wallet and the AARs with aapt, and tells Robolectric where the resources are.
set -e
cd "$(dirname "$0")/.."
out=$PWD/target
mkdir -p "$out/classes/com/android/tools" "$out/generated-sources/r"
res=()
packages=com.netease.nim.uikit:com.velnetor.normallib
for file in $(find "$out/aar" -name '*.aar' | sort); do
    aar=${file%.aar}
    unzip -qo "$file" -d "$aar"
    if [ -f "$aar/classes.jar" ]; then unzip -qo "$aar/classes.jar" -d "$out/classes"; fi
    if [ -d "$aar/res" ]; then res+=(-S "$aar/res"); fi
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
    -F "$out/resources.ap_" --extra-packages "$packages"
cat > "$out/classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.welrolor.rongxin
END
