#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aar-list) onto the classpath and links their
# resources with the app's through Debian's aapt2, writing R for the app, app.scan and each library.
set -euo pipefail
target=$1; framework=$2; base=$(cd "$(dirname "$0")" && pwd)
aars=$target/aars; classes=$target/classes
mkdir -p "$aars" "$classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
list=$(cd "$target/aar-list" && ls *.aar | sort)
if [ "$list" != "$(cat "$aars/.list" 2>/dev/null)" ] || [ ! -f "$classes/.aars" ]; then
    rm -rf "$aars"; mkdir -p "$aars"
    for f in $list; do
        d=$aars/${f%.aar}; mkdir -p "$d"; unzip -q -o "$target/aar-list/$f" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$classes" -x 'META-INF/*'
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$classes" -x 'META-INF/*'; done
        if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then aapt2 compile --dir "$d/res" -o "$d/res.zip"; fi
    done
    echo "$list" > "$aars/.list"; touch "$classes/.aars"
fi
args=(); pkgs=app.scan
for f in $list; do
    d=$aars/${f%.aar}
    [ -f "$d/res.zip" ] && args+=(-R "$d/res.zip")
    if [ -s "$d/R.txt" ]; then
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done
aapt2 compile --dir "$base/src/main/res" -o "$target/app-res.zip"
rm -rf "$target/r-tmp"; mkdir -p "$target/r-tmp"
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
    -o "$target/resources.ap_" --java "$target/r-tmp" --extra-packages "$pkgs" \
    "${args[@]}" -R "$target/app-res.zip"
# Only changed R files are rewritten: recompiling them all takes long.
(cd "$target/r-tmp" && find . -name R.java) | while read -r r; do
    out=$target/generated-sources/r/$r
    if ! cmp -s "$target/r-tmp/$r" "$out"; then mkdir -p "$(dirname "$out")"; cp "$target/r-tmp/$r" "$out"; fi
done
echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
