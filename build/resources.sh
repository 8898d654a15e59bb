#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and compiles the app's and the libraries' resources with aapt 1,
# generating R for the app and every library package, and the config Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
out=target
mkdir -p $out/classes $out/test-classes/com/android/tools $out/aar $out/generated-sources/r $out/assets
libs=()
packages=()
for aar in $out/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$out/aar/$name
    classes=$out/classes
    case $name in monitor-*|espresso-idling-resource-*) classes=$out/test-classes ;; esac
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || true
        done
        if [ -d "$dir/res" ]; then
            # aapt 1 reads neither <id/> values, android:lStar (API 31), redefined framework attrs nor "@id/" before "@+id/".
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e '/android:lStar/d' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
            find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        fi
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        libs+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$package" ] && [ "$classes" = $out/classes ] && packages+=("$package")
done
rm -rf $out/generated-sources/r/*
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk -F $out/resources.ap_ \
    -m -J $out/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")"
# Javadoc makes R files five times larger; androidx.core reads ColorStateListItem_android_lStar, dropped above.
find $out/generated-sources/r -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g;
    s#(public static (final )?int ColorStateListItem_lStar\s*=\s*(\w+);)#$1 public static final int ColorStateListItem_android_lStar=$3;#' {} +
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/$out/assets
android_resource_apk=$top/$out/resources.ap_
android_custom_package=com.dorraren.watchanimefree
PROPS
