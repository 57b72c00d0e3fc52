#!/usr/bin/env bash
# Unpacks the AARs in $1 and puts their classes into $2. With $3 and $4, it also links the app's
# res, manifest and assets with every AAR's res: R sources for the app and each library into $3,
# and the resource apk that Robolectric reads into $4.
set -eu
aars=$1 classes=$2 rdir=${3:-} apk=${4:-}
root=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$classes"
res=() packages=()
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
[ -n "$rdir" ] || exit 0
mkdir -p "$rdir"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$rdir" -F "$apk" \
  -S "$root/src/main/res" "${res[@]}" -A "$root/src/main/assets" --extra-packages "$extra"
