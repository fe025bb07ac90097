#!/bin/sh
# R, app.ap_ and the AARs' classes (aapt1 takes no <id/>).
set -e
cd target
rm -rf x r && mkdir -p x r classes/com/android/tools
for a in aar/*.aar; do
  d=x/$(basename $a .aar) && mkdir $d && (cd $d && jar xf ../../$a)
  [ ! -f $d/classes.jar ] || (cd classes && jar xf ../$d/classes.jar)
  [ ! -d $d/res ] || S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
find x -path '*/res/*.xml' -exec sed -i 's|<id name=|<item type="id" name=|' {} +
aapt package -f -m --auto-add-overlay -J r -M ../src/main/AndroidManifest.xml -S ../src/main/res $S --extra-packages ${P#:} \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F app.ap_
echo "android_resource_apk=target/app.ap_
android_merged_manifest=src/main/AndroidManifest.xml
android_custom_package=com.github.tvbox.osc
android_merged_assets=src/main/assets" > classes/com/android/tools/test_config.properties
