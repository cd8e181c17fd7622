#!/usr/bin/env bash
# Called by Maven (generate-sources): puts the androidx AARs that pom.xml copies on the class path
# and packs src/main/res with Debian's aapt, so that Robolectric can run the app.
set -euo pipefail
t=target
work=$t/aar
rm -rf "$work" "$t/gen"
mkdir -p "$work" "$t/gen" "$t/classes" "$t/test-classes/com/android/tools"
res=()
packages=()
for scope in main test; do
    classes=$t/classes
    [ "$scope" = test ] && classes=$t/test-classes
    for file in "$t/androidx/$scope"/*; do
        name=$(basename "$file")
        case "$name" in
            *.jar) unzip -qo "$file" -d "$classes" ;;
            *.aar)
                dir=$work/${name%.aar}
                unzip -qo "$file" -d "$dir"
                for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
                done
                packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
                if [ -d "$dir/res" ]; then
                    # Debian's aapt is v1 and knows the framework up to API 29.
                    rm -rf "$dir"/res/*-v3[0-9]*
                    find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
                        -e '/"android:lStar"/d' -e 's/android:lStar="[^"]*"//g' {} +
                    res+=(-S "$dir/res")
                fi ;;
        esac
    done
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_" -J "$t/gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app keeps its own R.java (src/main/java); the libraries' R classes come from aapt.
rm "$t/gen/com/example/addiction/R.java"
javac -nowarn -d "$t/classes" $(find "$t/gen" -name R.java)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.example.addiction
PROPERTIES
