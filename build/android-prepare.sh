#!/usr/bin/env bash
# Android build steps for a plain Maven build, run by maven-antrun-plugin in generate-sources
# after maven-dependency-plugin has
#   - copied every AAR dependency to $TARGET/aar/<scope>/<groupId>.<artifactId>.aar
#   - written the verbose dependency tree to $TARGET/aar/dependency-tree.txt
# This script
#   0. unpacks each AAR to $TARGET/aar/<scope>/<groupId>.<artifactId>/
#   1. jetifies libraries still built against the old support library (android.support.*)
#   2. extracts each AAR's classes.jar (and libs/*.jar) into target/classes (compile and
#      runtime scope) or target/test-classes (test scope): Maven puts no AAR on a class path
#   3. runs aapt (v1) over the app's res and every library's res: R.java for the app package and
#      for each library package whose R is used, BuildConfig.java, and a resources apk
#   4. writes com/android/tools/test_config.properties, which Robolectric reads
# Environment (set by the pom):
#   BASEDIR TARGET CLASSES TEST_CLASSES APP_PACKAGE AAPT FRAMEWORK_RES JETIFIER_CP EXTRA_R_PACKAGES
set -euo pipefail

: "${BASEDIR:?}" "${TARGET:?}" "${CLASSES:?}" "${TEST_CLASSES:?}" "${APP_PACKAGE:?}" "${AAPT:?}" "${FRAMEWORK_RES:?}"

AAR_DIR="$TARGET/aar"
GEN="$TARGET/generated-sources/r"
OUT="$TARGET/android"
APP_MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
MANIFEST="$OUT/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"

command -v "$AAPT" >/dev/null || { echo "android-prepare: $AAPT not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-prepare: unzip not found: apt-get install -y unzip" >&2; exit 1; }

mkdir -p "$CLASSES" "$TEST_CLASSES" "$OUT"

# ---------------------------------------------------------------------------------------------
# 0. Unpack (again only when the .aar changed).
# ---------------------------------------------------------------------------------------------
for aar in "$AAR_DIR"/*/*.aar; do
  [ -f "$aar" ] || continue
  dir=${aar%.aar}
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    touch "$dir/.unpacked"
  fi
done

# Library order. Gradle lets a library's resources override those of the libraries it depends
# on, and the app's override all; aapt v1 lets the leftmost -S win. So order libraries by their
# longest path from the project in the dependency graph: a consumer comes before what it uses.
awk '
  NR == 1 { next }                                   # the project itself
  {
    if (!match($0, /[A-Za-z(]/)) next
    depth = (RSTART - 1) / 3 + 1
    line = substr($0, RSTART); sub(/^\(/, "", line)
    split(line, f, ":"); key = f[1] "." f[2]
    stack[depth] = key
    n++; ep[n] = (depth == 1) ? "" : stack[depth - 1]; ec[n] = key; d[key] = 0
  }
  END {
    do {
      changed = 0
      for (i = 1; i <= n; i++) {
        pd = (ep[i] == "") ? 0 : d[ep[i]]
        if (pd + 1 > d[ec[i]]) { d[ec[i]] = pd + 1; changed = 1 }
      }
    } while (changed)
    for (k in d) print d[k], k
  }' "$AAR_DIR/dependency-tree.txt" | sort -k1,1n -k2,2 > "$AAR_DIR/order.txt"

ordered_aars() { # $@: scopes; prints the unpacked AAR folders in library order
  local scope name aar
  while read -r _ name; do
    for scope in "$@"; do
      if [ -d "$AAR_DIR/$scope/$name" ]; then echo "$AAR_DIR/$scope/$name"; fi
    done
  done < "$AAR_DIR/order.txt"
  for scope in "$@"; do             # any the tree did not name (should not happen) go last
    for aar in "$AAR_DIR/$scope"/*.aar; do
      [ -f "$aar" ] || continue
      name=$(basename "$aar" .aar)
      grep -q " $name\$" "$AAR_DIR/order.txt" || echo "${aar%.aar}"
    done
  done
}
mapfile -t APP_AARS < <(ordered_aars compile runtime)
mapfile -t TEST_AARS < <(ordered_aars test)

manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p;T;q' "$1"; }
jars_of() { local j; for j in "$1/classes.jar" "$1"/libs/*.jar; do if [ -f "$j" ]; then echo "$j"; fi; done; }
class_bytes() { # all .class files of an AAR, concatenated (for grep -a)
  local jar; while read -r jar; do unzip -p "$jar" '*.class' 2>/dev/null || true; done < <(jars_of "$1")
}

# ---------------------------------------------------------------------------------------------
# 1. Jetifier, for libraries that reference the old support library. As the Android Gradle
#    plugin does, AndroidX and Material are left alone (androidx.core keeps
#    android.support.v4.app.RemoteActionCompatParcelizer on purpose).
# ---------------------------------------------------------------------------------------------
to_jetify=()
for dir in "${APP_AARS[@]}" "${TEST_AARS[@]}"; do
  [ -f "$dir/.jetified" ] && continue
  case "$(basename "$dir")" in androidx.* | com.google.android.material.*) continue ;; esac
  n=$(class_bytes "$dir" | grep -acF 'android/support/' || true)
  if [ "${n:-0}" -gt 0 ]; then to_jetify+=("$dir"); fi
done
if [ ${#to_jetify[@]} -gt 0 ]; then
  : "${JETIFIER_CP:?JETIFIER_CP is needed to jetify ${to_jetify[*]}}"
  work="$OUT/jetifier"; rm -rf "$work"; mkdir -p "$work"
  args=()
  for dir in "${to_jetify[@]}"; do
    name=$(basename "$dir")
    (cd "$dir" && jar --create --no-manifest --file "$work/$name.aar" .)
    args+=("$work/$name.aar" "$work/$name-jetified.aar")
  done
  echo "android-prepare: jetifying ${to_jetify[*]##*/}"
  java -cp "$JETIFIER_CP" "$BASEDIR/build/Jetify.java" "${args[@]}"
  for dir in "${to_jetify[@]}"; do
    name=$(basename "$dir")
    unzip -qo "$work/$name-jetified.aar" -d "$dir"
    touch "$dir/.jetified"
  done
fi

# ---------------------------------------------------------------------------------------------
# 2. Library classes on the class path: target/classes for the app's libraries,
#    target/test-classes for test-only ones (androidx.test:monitor, which Robolectric needs).
#    R classes a library may ship are left out: aapt generates them below.
# ---------------------------------------------------------------------------------------------
extract_classes() { # $1: aar dir, $2: destination
  local pkg jar
  pkg=$(manifest_package "$1/AndroidManifest.xml"); pkg=${pkg//./\/}
  while read -r jar; do
    unzip -qo "$jar" -d "$2" -x 'META-INF/*' "$pkg/R.class" "$pkg/R\$*.class" \
      2> >(grep -v '^caution: excluded filename not matched' >&2 || true)
  done < <(jars_of "$1")
}
for dir in "${APP_AARS[@]}"; do extract_classes "$dir" "$CLASSES"; done
for dir in "${TEST_AARS[@]}"; do extract_classes "$dir" "$TEST_CLASSES"; done

# ---------------------------------------------------------------------------------------------
# 3. aapt. The manifest gets ${applicationId} replaced, as Gradle's merger would (library
#    manifests are not merged: a provider or service they declare must be in the app's).
#    R.java for the app's package and for each library package whose R class is used by a
#    library's classes, by the app's sources, or named in EXTRA_R_PACKAGES (colon-separated).
# ---------------------------------------------------------------------------------------------
sed "s/\${applicationId}/$APP_PACKAGE/g" "$APP_MANIFEST" > "$MANIFEST"

res_args=(-S "$APP_RES")
asset_args=()
if [ -d "$APP_ASSETS" ]; then asset_args+=(-A "$APP_ASSETS"); fi
for dir in "${APP_AARS[@]}"; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then asset_args+=(-A "$dir/assets"); fi
done

refs="$OUT/r-references.txt"      # every "<package>/R$<type>" the libraries' classes name
for dir in "${APP_AARS[@]}"; do
  class_bytes "$dir" | grep -aoE '[A-Za-z0-9_/]+/R\$[a-z]+' || true
done | sort -u > "$refs"
extra=()
for dir in "${APP_AARS[@]}"; do
  pkg=$(manifest_package "$dir/AndroidManifest.xml")
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] || continue
  if grep -qF "${pkg//./\/}/R\$" "$refs" \
     || grep -rqsE "(^|[^A-Za-z0-9_.])${pkg//./\\.}\\.R([.;]|\$)" "$BASEDIR/src/main/java" "$BASEDIR/src/test/java"; then
    extra+=("$pkg")
  fi
done
IFS=: read -r -a more <<< "${EXTRA_R_PACKAGES:-}"
extra+=("${more[@]}")
extra_packages=$(printf '%s\n' "${extra[@]}" | grep -v '^$' | sort -u | paste -sd: - || true)

rm -rf "$GEN"; mkdir -p "$GEN"
cmd=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
     -M "$MANIFEST" -I "$FRAMEWORK_RES"
     "${res_args[@]}" "${asset_args[@]}"
     -J "$GEN" --output-text-symbols "$OUT"
     -F "$OUT/resources.ap_")
if [ -n "$extra_packages" ]; then cmd+=(--extra-packages "$extra_packages"); fi
printf '%q ' "${cmd[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
"${cmd[@]}"

# BuildConfig, as the Android Gradle plugin writes it for a debug build
version_code=$(sed -n 's/.*android:versionCode="\([0-9]*\)".*/\1/p;T;q' "$MANIFEST")
version_name=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p;T;q' "$MANIFEST")
bc_dir="$GEN/${APP_PACKAGE//./\/}"; mkdir -p "$bc_dir"
cat > "$bc_dir/BuildConfig.java" <<EOF
/** Automatically generated file (build/android-prepare.sh). DO NOT MODIFY */
package $APP_PACKAGE;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "$APP_PACKAGE";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = ${version_code:-1};
  public static final String VERSION_NAME = "${version_name}";
}
EOF

# ---------------------------------------------------------------------------------------------
# 4. Robolectric (binary resources) reads this from the test class path.
# ---------------------------------------------------------------------------------------------
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-prepare: ${#APP_AARS[@]} app AARs, ${#TEST_AARS[@]} test AARs; R for $APP_PACKAGE and ${extra_packages//:/ }"
