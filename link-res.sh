#!/usr/bin/env bash
# Links the resources into target/app.apk with Debian's aapt, adding in target/res R's raw fonts
# from @expo/vector-icons and a values/public.xml derived from R.java, which keeps R's ids.
set -euo pipefail
gen=target/res
rm -rf $gen && mkdir -p $gen/raw $gen/values
[ -d node_modules/@expo/vector-icons ] || npm ci
for f in node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
  cp "$f" $gen/raw/"$(echo "${f%.ttf}" | tr A-Z/ a-z_ | tr -cd a-z0-9_)".ttf
done
awk 'BEGIN { print "<resources>" } / class / { t = $5 }
  / int / { n = $4; if (t == "style") gsub("_", ".", n); sub(";", "", $6)
    printf "<public type=\"%s\" name=\"%s\" id=\"%s\" />\n", t, n, $6 }
  END { print "</resources>" }' src/main/java/com/synomex/legalapp/seller/R.java > $gen/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S $gen -S src/main/res \
  -I "$(dpkg -L android-framework-res | grep 'framework-res.apk$')" -F target/app.apk
