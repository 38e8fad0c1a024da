#!/usr/bin/env bash
# Build step run by Maven before compiling: unpacks the AndroidX AARs that maven-dependency-plugin
# copied to target/aar, puts their classes where javac and the tests see them, makes R with
# Debian's aapt, and tells Robolectric where the manifest and the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
rm -rf "$out/aar/unpacked"
mkdir -p "$out/aar/unpacked" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=()
packages=()
for scope in main test; do
    classes="$out/classes"
    [ "$scope" = test ] && classes="$out/test-classes"
    for aar in "$out/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$out/aar/unpacked/$(basename "$aar" .aar)"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
        if [ -d "$dir/res" ]; then
            # aapt v1 refuses the <id name="x"/> shorthand and a format on an android: attr.
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
            res+=(-S "$dir/res")
        fi
        if [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
        fi
    done
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" \
    -J "$out/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.privavel.wplite
PROPERTIES
