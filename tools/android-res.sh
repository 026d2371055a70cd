#!/bin/bash
# Unpacks the AARs onto the class path and makes R.java and target/resources.ap_ with Debian's aapt.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP=com.galrodex.zaldador
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r
res_args=(-S src/main/res)
pkgs=()
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d=$T/aar/$n
  unzip -qq -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d $T/classes -x 'META-INF/MANIFEST.MF' 'module-info.class' >/dev/null 2>&1 || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 'module-info.class' >/dev/null 2>&1 || true; done
  if [ -d "$d/res" ]; then
    # aapt 1 can't read some of the AARs' resources as shipped: rewrite a copy
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "$d/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e '/<attr name="android:lStar"\/>/d'
    macros=$(grep -rhoE '<macro name="[^"]*">[^<]*</macro>' "$d/res" || true)
    if [ -n "$macros" ]; then
      script=$(echo "$macros" | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#')
      find "$d/res" -name '*.xml' -print0 | xargs -0 sed -i -E -e "$script" -e '/<macro name=/d'
    fi
    find "$d/res" -path '*layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$APP" ] && pkgs+=("$p:$(cut -d' ' -f2 "$d/R.txt" | sort -u | tr '\n' ' ')")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I $FW -J $T/generated-sources/r -F $T/resources.ap_ >$T/aapt.log 2>&1 || { cat $T/aapt.log; exit 1; }
R=$T/generated-sources/r/${APP//.//}/R.java
sed -i 's/public static final class /public static class /' $R
# core's ColorStateListInflaterCompat reads the aliased lStar index
if grep -qE 'ColorStateListItem_lStar *=' $R; then
  sed -i -E 's/(public static final int ColorStateListItem_lStar *= *([0-9]+);)/\1\n        public static final int ColorStateListItem_android_lStar=\2;/' $R
fi
# Each library's R is a small subclass of the app's R
write_r() { # package, types...
  local p=$1; shift
  local f=$T/generated-sources/r/${p//.//}/R.java
  mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for t in "$@"; do grep -q "public static class $t " $R && echo "  public static class $t extends $APP.R.$t {}"; done
    echo "}"; } > "$f"
}
for e in "${pkgs[@]}"; do write_r "${e%%:*}" ${e#*:}; done
for p in $(cat tools/foreign-r.txt 2>/dev/null); do write_r "$p" anim animator array attr bool color dimen drawable font id integer layout menu mipmap navigation raw string style styleable xml; done
