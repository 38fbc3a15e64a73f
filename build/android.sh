#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# class path (target/classes) and compiles src/main/res with their res/ through Debian's aapt
# into R.java for the app and each library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
out=target
aars=$out/aar
gen=$out/generated-sources/r
mkdir -p "$out/classes" "$gen"

res_args=(-S src/main/res)
packages=(com.gartania.addresschoose)
later=()
# androidx last, so that its classes win where it repeats the support library's
for aar in $(ls "$aars"/*.aar | grep -v /androidx) $(ls "$aars"/androidx*.aar); do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    # unzip answers 11 when no META-INF entry was there to leave out
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d "$out/classes" || [ $? = 11 ]; }
    done
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  # The support library's resources come first; androidx.core's and androidx.appcompat's repeat
  # support-compat's and appcompat-v7's, which R.java then serves under their packages too.
  if [ -d "$dir/res" ]; then
    case $(basename "$dir") in androidx.core.*|androidx.appcompat.*) ;; androidx*) later+=(-S "$dir/res");; *) res_args+=(-S "$dir/res");; esac
  fi
done

# aapt again only when its inputs changed: rewritten R.java files would make Maven compile every source again
if [ -f "$out/resources.ap_" ] && [ -f "$gen/com/example/administrator/teagarden/R.java" ] && [ -z "$(find src/main/res \
    src/main/AndroidManifest.xml build/android.sh "$aars" -newer "$out/resources.ap_" -print -quit)" ]; then
  exit 0
fi
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.example.administrator.teagarden | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${later[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$out/resources.ap_" --extra-packages "$extra"
