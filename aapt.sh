# Fetch the AARs listed in aars.txt, link all resources with aapt, generate R for the app and every
# library package, and put AAR classes + R classes into target/classes (on every class path).
set -e
cd target
mkdir -p aar r classes
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aars</artifactId><version>1</version><dependencies>'
  sed -E 's#(.*):(.*):(.*)#<dependency><groupId>\1</groupId><artifactId>\2</artifactId><version>\3</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>#' ../aars.txt
  echo '</dependencies></project>'; } > aars.xml
mvn -q -B -f aars.xml dependency:copy-dependencies -DoutputDirectory=aar
for f in aar/*.aar; do d=${f%.aar}; mkdir -p $d; unzip -qo $f -d $d; done
# android:lStar is API 31 (framework-res.apk is API 29); <id name=../> is aapt2-only shorthand
sed -i -e '/"android:lStar"/d' -e 's/<id name=/<item type="id" name=/' aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $(for d in aar/*/res; do [ -d $d ] && echo -S $d; done) \
  --extra-packages $(grep -ho 'package="[^"]*"' aar/*/AndroidManifest.xml | cut -d'"' -f2 | sort -u | paste -sd:) \
  -J r -F res.apk
for j in aar/*/classes.jar; do unzip -qo $j -d classes; done
javac -nowarn -d classes $(find r -name '*.java')
