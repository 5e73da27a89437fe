#!/bin/bash
# Packs src/main/res at R.java's ids into target/app.apk, then runs the tests.
set -e
mvn -q test-compile
m=~/.m2/repository
rm -rf target/res;cp -r src/main/res target
awk '/ class [a-z]/{t=$5}/0x/{sub(";","");n=$4;if(t=="id")print"<item type=\"id\" name=\""n"\"/>";print"<public type=\""t"\" name=\""n"\" id=\""$6"\"/>"}BEGIN{print"<resources>"}END{print"</resources>"}' src/main/java/com/lorbelix/geography23777/R.java>target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I $m/org/robolectric/android-all/14*/*.jar -F target/app.apk
unzip -p $m/androidx/test/monitor/*/*.aar classes.jar>target/m.jar;unzip -oqd target/test-classes target/m.jar
mvn test
