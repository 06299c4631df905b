#!/bin/bash
# Reference recipe (verified with Robolectric 4.18.1, sdk 35, Debian aapt 10, Java 17, Maven 3.8.7).
# Run from the project root by Maven in generate-sources, after maven-dependency-plugin has
# copied every AAR dependency to target/aars (copy-dependencies, includeTypes=aar).
# 1. unpacks each AAR, puts its classes.jar (and libs/*.jar) into target/classes, where javac
#    and surefire see them (Maven itself never puts an AAR on a class path);
# 2. rewrites the three aapt2-only forms in AAR resources that Debian's aapt (v1) refuses;
# 3. runs aapt once over the app's res and every AAR's res: R.java for the app and for each
#    library package (-m makes package folders; --extra-packages names the libraries), and the
#    resource APK that Robolectric loads;
# 4. writes com/android/tools/test_config.properties, which tells Robolectric where they are.
set -e
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S=""; PK=""
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qq -o "$j" -d $T/classes -x 'META-INF/*' || [ $? = 11 ]; }
  done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's/"@id\//"@+id\//g' {} +
    S="$S -S $d/res"
    PK="$PK:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
done
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $S $A --auto-add-overlay \
  --extra-packages "${PK#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --no-version-vectors
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=taltaria.post.agro.com.taltaria
P
