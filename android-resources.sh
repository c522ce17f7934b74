#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class path, has Debian's aapt make R for the app, its library and the
# AARs, packs resources and assets for Robolectric and writes Robolectric's test_config.properties.
# Usage: android-resources.sh <target dir> <R output dir>
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
target=$1
rdir=$2
unpacked=$target/aars-unpacked
mkdir -p "$unpacked" "$target/classes" "$rdir"

res_args=(-S "$base/src/main/res")
packages=com.zalnolin.fmslib
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # aapt v1 reads no <id name="x"/>; it wants <item type="id" name="x"/>.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*' -name '*.xml' -exec \
                sed -i -E 's|<id name="([^"]+)" */>|<item type="id" name="\1"/>|g' {} +
        fi
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages=$packages:$pkg
    fi
done

rm -f "$target/classes/META-INF/MANIFEST.MF"

asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    "${res_args[@]}" "${asset_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$rdir" --extra-packages "$packages" \
    -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.brasatia.thumbsup
EOF
