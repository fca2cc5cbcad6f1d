#!/usr/bin/env bash
# Makes what the Android build tools would: puts each AAR's classes.jar on the class path,
# runs Debian's aapt over the app's res/ and every library's res/ to make R.java (for the app and,
# with --extra-packages, for each library package) and the resource APK, and writes the
# test_config.properties through which Robolectric finds the manifest and that APK.
# Usage: resources.sh <project dir> <build dir>
set -euo pipefail
base="$1"; out="$2"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

res=(-S "$base/src/main/res")
packages=com.karumi.dexter
unpack() {  # <folder of .aar files> <class output>
    for aar in "$1"/*.aar; do
        dir="${aar%.aar}"
        if [ "$aar" -nt "$dir" ]; then
            rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
            # this aapt reads ids declared as <item type="id">, not the newer <id> tag
            find "$dir" -path '*/res/values*' -name '*.xml' \
                -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
        fi
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
        echo "$dir"
    done
}
unpack "$out/aar-test" "$out/test-classes" > /dev/null
for dir in $(unpack "$out/aar" "$out/classes"); do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
    -J "$out/generated-sources/r" --extra-packages "$packages" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.jalmeza.status991
PROPS
