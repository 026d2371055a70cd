#!/bin/bash
# Compiles Kotlin (K2JVMCompiler from kotlin-compiler-embeddable) then Java, for main or test.
# Sources: src/main/java and stubs/ but stubs/backend (main), src/test/java and stubs/backend (test),
# less the files in build/excluded.txt.
set -euo pipefail
kind=$1 cp=$2 pcp=$3 repo=$4
T=target
KV=1.7.22
ext=$repo/org/jetbrains/kotlin/kotlin-android-extensions/$KV/kotlin-android-extensions-$KV.jar
parc=$repo/org/jetbrains/kotlin/kotlin-parcelize-compiler/$KV/kotlin-parcelize-compiler-$KV.jar
if [ "$kind" = main ]; then
  roots="src/main/java stubs"; skip=stubs/backend/; out=$T/classes; kout=$T/kotlin-classes; extra=$T/generated-sources/r
  plugin=(-Xplugin=$ext,$parc -P plugin:org.jetbrains.kotlin.android:features=views
          -P plugin:org.jetbrains.kotlin.android:package=com.galrodex.zaldador
          -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res")
else
  roots="src/test/java stubs/backend"; skip=/none; out=$T/test-classes; kout=$T/kotlin-test-classes; extra=
  plugin=(-Xfriend-paths=$T/classes)
fi
mkdir -p $out $kout
list=$T/$kind-sources.txt
find $roots -type f \( -name '*.kt' -o -name '*.java' \) 2>/dev/null | sort | grep -v "^$skip" | grep -vxF -f <(grep -v '^#' build/excluded.txt | sed '/^$/d'; echo /none) > $list || true
[ -n "$extra" ] && find $extra -name '*.java' >> $list
[ -s $list ] || exit 0
if grep -q '\.kt$' $list; then
  rm -rf $kout; mkdir -p $kout
  { echo "-no-stdlib -no-reflect -jvm-target 11 -module-name app -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn -Xno-param-assertions -nowarn"
    echo "-classpath '$cp'"; echo "-d $kout"
    for a in "${plugin[@]}"; do echo "'$a'"; done
    cat $list; } > $T/$kind-kotlinc.args
  java -Xmx4g -Xss8m -cp "$pcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler @$T/$kind-kotlinc.args
  cp -r $kout/. $out/
fi
grep '\.java$' $list > $T/$kind-java.txt || true
if [ -s $T/$kind-java.txt ]; then
  javac -nowarn -Xlint:none -encoding UTF-8 -source 11 -target 11 -Xmaxerrs 100000 -proc:none \
    -d $out -cp "$kout:$cp" @$T/$kind-java.txt
fi
