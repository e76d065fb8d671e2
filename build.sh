#!/bin/sh
set -e
npm ci
mvn -B -ntp -q dependency:copy-dependencies -DoutputDirectory=target/deps
cd target
cap=../node_modules/@capacitor/android/capacitor/src/main
for a in deps/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
done
sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/' deps/*/res/values/values.xml
mkdir -p assets gen
cp -r ../src/main/assets/. $cap/assets/. assets
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S $cap/res $(printf ' -S %s' deps/*/res) \
  -A assets -I /usr/share/android-framework-res/framework-res.apk -F app.apk -J gen --custom-package com.getcapacitor.android \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' deps/*/AndroidManifest.xml | paste -sd:)
javac -nowarn -d classes -cp 'classes:deps/*' $(find $cap/java gen -name '*.java')
cd ..
mvn -B -ntp test
