#!/bin/sh -e
mvn -q clean test-compile
cp -r src/main/res target
awk -F '[ ;]+' 'BEGIN { print "<resources>" } /class/ { t = $6 }
    t == "id" && / int / { print "<item type=\"id\" name=\"" $5 "\" />" }
    / int / { print "<public type=\"" t "\" name=\"" $5 "\" id=\"" $7 "\" />" }
    END { print "</resources>" }' $(find src -name R.java) >target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I $(find ~/.m2 -name 'android-all-14-*.jar') -F target/app.ap_
unzip -p $(find ~/.m2 -name 'monitor-*.aar') classes.jar | (cd target/test-classes && jar x)
mvn test
