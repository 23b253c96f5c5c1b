#!/usr/bin/env bash
# Android resource step for a Maven build without the Android SDK/Gradle.
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# copied the AAR dependencies to target/aar/main (runtime scope) and
# target/aar/test (test scope, a superset).
#
# 1. unpacks every AAR; classes.jar (+ libs/*.jar) of runtime AARs into target/classes,
#    of test-only AARs into target/test-classes (both are on javac's and surefire's class path)
# 2. merges the res/ of every runtime AAR and src/main/res into ONE res dir (aapt 1 only keeps
#    <public> ids for resources defined in the same -S set as public.xml), after fixing
#    aapt2-only syntax that Debian's aapt 1 rejects
# 3. writes values/zz_public.xml from the R$<type>.java files (the fixed ids), adds
#    placeholders for pinned names that no resource defines
# 4. runs aapt: R.java for the app package + every AAR package (+ EXTRA_PACKAGES), resources.ap_
# 5. writes com/android/tools/test_config.properties for Robolectric's binary resource mode
set -euo pipefail

BASE=${1:?basedir}
OUT=${2:-$BASE/target}
JETIFIER_CP=${3:-}      # class path of jetifier-processor (exec-maven-plugin's <classpath/>)
APP_PACKAGE=${APP_PACKAGE:-com.valtalia.seizetreasure}
EXTRA_PACKAGES=${EXTRA_PACKAGES:-com.vellalio.wlhsdkself:com.luck.picture.lib:com.chad.library}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=${MANIFEST:-$BASE/src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-$BASE/src/main/res}
APP_ASSETS=${APP_ASSETS:-$BASE/src/main/assets}
# directory holding the R$<type>.java files whose ids are pinned
PIN_DIR=${PIN_DIR:-$BASE/src/main/java/${APP_PACKAGE//.//}}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

X=$OUT/aar/x            # unpacked AARs
MERGED=$OUT/res-merged  # the single res dir given to aapt
GEN=$OUT/generated-sources/r
TMP=$OUT/aapt-tmp
rm -rf "$X" "$MERGED" "$TMP"
mkdir -p "$X" "$MERGED" "$TMP" "$GEN" "$OUT/classes" "$OUT/test-classes"

unz() { # unz ZIP DIR [PATTERN...]
  local z=$1 d=$2; shift 2
  if command -v unzip >/dev/null; then unzip -qo "$z" "$@" -d "$d"
  else (cd "$d" && jar xf "$z" "$@"); fi
}

# ---- 1. unpack (jetify AARs built against the old support library, as AGP's jetifier does) ----
declare -a MAIN_AARS=() PKGS=() JETIFY=()
for a in "$OUT"/aar/test/*.aar; do
  [ -e "$a" ] || continue
  n=$(basename "$a" .aar)
  d=$X/$n; mkdir -p "$d"; unz "$a" "$d"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case $pkg in androidx.*|com.google.android.material*) continue ;; esac  # already AndroidX
  if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -ac 'android/support/' >/dev/null; then
    JETIFY+=("$a" "$OUT/aar/jetified/$n.aar")
  fi
done
# plain jars built on the support library (Glide 3), copied by maven-dependency-plugin to aar/jars
for a in "$OUT"/aar/jars/*.jar; do
  [ -e "$a" ] && JETIFY+=("$a" "$OUT/aar/jetified/$(basename "$a")")
done
if [ ${#JETIFY[@]} -gt 0 ]; then
  [ -n "$JETIFIER_CP" ] || { echo "AARs need jetifying but no jetifier class path given" >&2; exit 1; }
  mkdir -p "$OUT/aar/jetified"
  "${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "$JETIFIER_CP" "$BASE/tools/Jetify.java" "${JETIFY[@]}"
  for ((i = 1; i < ${#JETIFY[@]}; i += 2)); do
    j=${JETIFY[$i]}; n=$(basename "$j" .aar); echo "build-res: jetified $n"
    if [[ $j == *.jar ]]; then unz "$j" "$OUT/classes"; continue; fi
    rm -rf "$X/$n"; mkdir -p "$X/$n"; unz "$j" "$X/$n"
  done
fi
for a in "$OUT"/aar/test/*.aar; do
  [ -e "$a" ] || continue
  n=$(basename "$a" .aar)
  d=$X/$n
  if [ -e "$OUT/aar/main/$n.aar" ]; then dest=$OUT/classes; MAIN_AARS+=("$n"); else dest=$OUT/test-classes; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -e "$j" ] && unz "$j" "$dest"
  done
done
rm -rf "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

# ---- 2. merge res (app last so it wins over libraries) ----
copy_res() { # copy_res SRC_RES TAG
  local src=$1 tag=$2 sub s f b
  for sub in "$src"/*/; do
    [ -d "$sub" ] || continue
    s=$(basename "$sub"); mkdir -p "$MERGED/$s"
    for f in "$sub"*; do
      [ -f "$f" ] || continue
      b=$(basename "$f")
      if [[ $s == values* ]]; then cp "$f" "$MERGED/$s/${tag}__$b"; else cp "$f" "$MERGED/$s/$b"; fi
    done
  done
}
for n in "${MAIN_AARS[@]}"; do
  d=$X/$n
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # an R class is needed for every AAR whose code uses R (its R.txt is not empty)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then PKGS+=("$pkg"); fi
  [ -d "$d/res" ] && copy_res "$d/res" "$n"
done

# aapt2-only syntax that aapt 1 rejects:
#  <id name="x"/>                       -> <item type="id" name="x"/>
#  <attr format=".." name="android:x"/>  -> <attr name="android:x"/>  (re-declares a framework attr)
#  "@id/x" forward references in files  -> "@+id/x"
find "$MERGED" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
find "$MERGED" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
[ -d "$APP_RES" ] && copy_res "$APP_RES" app

# ---- 3. pinned ids from R$<type>.java ----
PUB=$TMP/public.body
: > "$PUB"
for f in "$PIN_DIR"/R\$*.java; do
  [ -e "$f" ] || continue
  t=$(basename "$f" .java); t=${t#R\$}
  sed -n -E "s/^\s*public static final int ([A-Za-z0-9_]+)\s*=\s*(0x[0-9a-fA-F]+)\s*;.*/$t \1 \2/p" "$f" >> "$PUB"
done
AAPT_COMMON=(package -f --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK_RES" -S "$MERGED")
[ -d "$APP_ASSETS" ] && AAPT_COMMON+=(-A "$APP_ASSETS")
if [ -s "$PUB" ]; then
  # pass 1 (no public.xml) lists what is defined; pinned names defined nowhere get a placeholder
  mkdir -p "$TMP/j1"
  aapt "${AAPT_COMMON[@]}" -m -J "$TMP/j1" --output-text-symbols "$TMP" >"$TMP/pass1.log" 2>&1 \
    || { cat "$TMP/pass1.log" >&2; exit 1; }
  awk '{print $2" "$3}' "$TMP/R.txt" | sort -u > "$TMP/defined"
  # ids: aapt 1 takes a <public> id only for an id declared in values (<item type="id">),
  # not for one that only "@+id/" in a layout creates; so "defined" means declared in values
  grep -v '^id ' "$TMP/defined" > "$TMP/defined2" || true
  cat "$MERGED"/values/*.xml | grep -oE '<item [^>]*type="id"[^>]*>' \
    | sed -nE 's/.*name="([^"]*)".*/id \1/p' >> "$TMP/defined2"
  sort -u -o "$TMP/defined2" "$TMP/defined2"
  awk '{print $1" "$2}' "$PUB" | sort -u | comm -23 - "$TMP/defined2" > "$TMP/missing"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<!-- generated by build-res.sh: placeholders for pinned names that no resource defines -->'
    echo '<resources>'
    while read -r t name; do
      case $t in
        id) echo "  <item type=\"id\" name=\"$name\"/>" ;;
        drawable|mipmap|color) echo "  <item type=\"$t\" name=\"$name\">#00000000</item>" ;;
        raw) mkdir -p "$MERGED/raw"; : > "$MERGED/raw/$name" ;;
        *) echo "  <item type=\"$t\" name=\"$name\">@null</item>" ;;
      esac
    done < "$TMP/missing"
    echo '</resources>'
  } > "$MERGED/values/zz_placeholders.xml"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<!-- generated by build-res.sh from the R$<type>.java files -->'
    echo '<resources>'
    awk '{printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", $1, $2, $3}' "$PUB"
    echo '</resources>'
  } > "$MERGED/values/zz_public.xml"
  echo "build-res: $(wc -l < "$PUB") pinned ids, $(wc -l < "$TMP/missing") declared here (ids) or placeholders"
fi

# ---- 4. aapt ----
EXTRA=$(IFS=:; echo "${PKGS[*]}")
[ -n "$EXTRA_PACKAGES" ] && EXTRA="$EXTRA${EXTRA:+:}$EXTRA_PACKAGES"
mkdir -p "$TMP/j"
aapt "${AAPT_COMMON[@]}" -m -J "$TMP/j" --extra-packages "$EXTRA" \
     -F "$OUT/resources.ap_" --output-text-symbols "$OUT" >"$TMP/aapt.log" 2>&1 \
  || { cat "$TMP/aapt.log" >&2; exit 1; }
# copy R.java only when changed, so javac's stale check stays quiet on rebuilds
(cd "$TMP/j" && find . -name R.java) | while read -r r; do
  mkdir -p "$GEN/$(dirname "$r")"
  cmp -s "$TMP/j/$r" "$GEN/$r" || cp "$TMP/j/$r" "$GEN/$r"
done

# ---- 5. Robolectric (binary resources) ----
CFG=$OUT/test-classes/com/android/tools
mkdir -p "$CFG"
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_resources=$MERGED
android_merged_assets=$APP_ASSETS
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "build-res: ${#MAIN_AARS[@]} AARs, R for $APP_PACKAGE:$EXTRA"
