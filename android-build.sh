#!/usr/bin/env bash
# What Gradle's Android plugin does for this build, run by Maven in generate-sources: unpacks the
# AARs that Maven copied to target/aar, links their resources and the app's with Debian's aapt2
# into R classes and a resource apk, puts their classes where javac, kotlinc and Surefire look,
# and tells Robolectric where the apk and the manifest are.
set -euo pipefail
cd "$(dirname "$0")"
base=$PWD
out=target
flat=$out/aar/flat
rm -rf "$out/generated-sources/r"
mkdir -p "$flat" "$out/aar/unpacked" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

libraries=()
packages=()
for aar in "$out"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$out/aar/unpacked/$name
    unzip -qo "$aar" -d "$dir"
    # AARs that only the tests need go on the test class path alone
    classes=$out/test-classes
    [ -f "$out/aar/main/$name.aar" ] && classes=$out/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
        libraries+=(-R "$flat/$name.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=(--extra-packages "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

aapt2 compile --dir src/main/res -o "$flat/app.zip"
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
    --manifest src/main/AndroidManifest.xml "${libraries[@]}" -R "$flat/app.zip" -A src/main/assets \
    --java "$out/generated-sources/r" "${packages[@]}" -o "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$out/resources.ap_
android_custom_package=com.zalrinex.newafghankeyboard
PROPERTIES
