# Run by the build in target/: unpacks the support library AARs (their classes go on the class
# path through target/classes), makes R for the app and the AARs with Debian's aapt, and tells
# Robolectric where the manifest and the resources are.
set -e
mkdir -p aar classes r tmp test-classes/com/android/tools
res=(-S ../src/main/res)
packages=()
for f in aars/*.aar; do
    name=$(basename "$f" .aar)
    mkdir -p "aar/$name"
    unzip -qo "$f" -d "aar/$name"
    [ -f "aar/$name/classes.jar" ] && unzip -qo "aar/$name/classes.jar" -d classes -x 'META-INF/*'
    if [ -d "aar/$name/res" ] && [ -n "$(ls -A "aar/$name/res")" ]; then
        res+=(-S "aar/$name/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -J r -F app.ap_
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/app.ap_
android_custom_package=com.valtedor.pixgo
PROPS
