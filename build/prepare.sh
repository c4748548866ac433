#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) from the project's root, after copy-dependencies has put
# every AAR in target/aar. Lays out what the compile and Robolectric need:
#  - target/sources: src/main/java less the files named in build/left-out.txt (links), and the R classes;
#  - target/classes: each AAR's classes.jar and libs/*.jar, unpacked (Maven puts no AAR on a class path),
#    laid anew from target/aar-classes on every run so that no class of a left-out file stays behind;
#  - target/resources.ap_: the app's and the libraries' resources linked by Debian's aapt2 against
#    Android 10's framework-res.apk and a small package of the newer framework symbols they name;
#  - target/test-config: Robolectric's test_config.properties.
set -euo pipefail
root=$(pwd)
t=$root/target
m2=${1:-$HOME/.m2/repository}
framework=/usr/share/android-framework-res/framework-res.apk
android_all=$m2/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
pkg=com.garrino.education.community

# 1. the sources that compile
rm -rf "$t/sources" && mkdir -p "$t/sources"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) >"$t/all-sources.txt"
{ grep -v -e '^#' -e '^$' build/left-out.txt || true; } | sort -u | comm -23 "$t/all-sources.txt" - | while read -r f; do
  mkdir -p "$t/sources/$(dirname "$f")"
  ln -s "$root/src/main/java/$f" "$t/sources/$f"
done
# the stand-ins for outside libraries that can't be had (stubs/android; see README.md)
(cd stubs/android && find . -type f \( -name '*.kt' -o -name '*.java' \)) | sed 's|^\./||' | while read -r f; do
  mkdir -p "$t/sources/$(dirname "$f")"
  ln -s "$root/stubs/android/$f" "$t/sources/$f"
done

# 2. each AAR unpacked; its classes into target/aar-classes, each kotlin_module renamed per AAR.
# An AAR of an earlier run that this build no longer lists (target/aar-list.txt; a library replaced
# by a stand-in) leaves the caches, and the other AARs' classes are unpacked anew without its own.
if [ -f "$t/aar-list.txt" ]; then
  listed=$(tr ':' '\n' <"$t/aar-list.txt" | sed 's|.*/||')
  for a in "$t"/aar/*.aar; do
    grep -qxF "${a##*/}" <<<"$listed" && continue
    n=$(basename "$a" .aar)
    rm -rf "$a" "$t/aars/$n" "$t/res-flat/$n.zip" "$t/aar-classes"
  done
  [ -d "$t/aar-classes" ] || rm -f "$t"/aars/*/.done
fi
mkdir -p "$t/aars" "$t/aar-classes/META-INF" "$t/res-flat"
for a in "$t"/aar/*.aar; do
  n=$(basename "$a" .aar); d=$t/aars/$n
  [ -f "$d/.done" ] && continue
  rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF' -d "$t/aar-classes" 2>/dev/null || [ $? -le 11 ]
    for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null); do
      unzip -p "$j" "$m" >"$t/aar-classes/META-INF/$n-$(basename "$m")"
    done
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 build/rgen.py macros "$d/res"
    aapt2 compile --dir "$d/res" -o "$t/res-flat/$n.zip"
  fi
  touch "$d/.done"
done
rm -rf "$t/classes" && cp -al "$t/aar-classes" "$t/classes"

# 3. the newer framework symbols that library resources name (API 29's framework lacks them)
if [ ! -f "$t/android-ext.apk" ]; then
  e=$t/android-ext && rm -rf "$e" && mkdir -p "$e/res/values"
  javap -cp "$android_all" -constants 'android.R$attr' 'android.R$color' >"$e/public.txt"
  python3 build/rgen.py ext "$e/public.txt" "$e/res/values/values.xml"
  printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' >"$e/AndroidManifest.xml"
  aapt2 compile --dir "$e/res" -o "$e/res.zip"
  aapt2 link -x -o "$t/android-ext.apk" --manifest "$e/AndroidManifest.xml" "$e/res.zip"
fi

# 4. the app's resources, linked last so that they win; the app's R and each library package's R
aapt2 compile --dir src/main/res -o "$t/res-flat-app.zip"
libs=(); for z in "$t"/res-flat/*.zip; do libs+=(-R "$z"); done
assets=(); [ -d src/main/assets ] && assets+=(-A src/main/assets)
for d in "$t"/aars/*/assets; do [ -d "$d" ] && assets+=(-A "$d"); done
mkdir -p "$t/r-java"
aapt2 link -o "$t/resources.ap_" --manifest src/main/AndroidManifest.xml -I "$framework" -I "$t/android-ext.apk" \
  --auto-add-overlay "${libs[@]}" -R "$t/res-flat-app.zip" --java "$t/sources" --output-text-symbols "$t/R.txt" \
  --stable-ids build/stable-ids.txt "${assets[@]}"
python3 build/rgen.py libr "$t/R.txt" "$t/aars" "$t/sources" "$pkg"

# 5. Robolectric's configuration
mkdir -p "$t/test-config/com/android/tools"
cat >"$t/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
PROPS
