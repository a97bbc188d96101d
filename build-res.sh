#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars (their classes.jar
# onto the class path), compiles the AARs' and the app's resources with aapt2, pins the ids of the committed R.java
# files, and links target/resources.ap_ with the R classes of the libraries.
set -euo pipefail
base=$1
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aapt" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
pkgs=()
libs=()
for aar in "$t"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aapt/$name
    if [ ! -f "$dir.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        case $name in
            monitor-*|espresso-idling-resource-*) out=$t/test-classes ;;
            *) out=$t/classes ;;
        esac
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*'
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            aapt2 compile --dir "$dir/res" -o "$dir.zip"
        fi
        touch "$dir.done"
    fi
    case $name in monitor-*|espresso-idling-resource-*) continue ;; esac
    if [ -f "$dir.zip" ]; then
        libs+=(-R "$dir.zip")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
# Ids of the committed R classes (hex in the app's, decimal in the frame's), pinned for aapt2.
# A style is pinned under its name in res/ (R.java writes its dots as underscores).
grep -rhoE '<style name="[^"]+"' "$base/src/main/res" | sed 's/.*name="//; s/"$//' > "$t/aapt/styles.txt" || true
awk '
    FILENAME ~ /styles.txt$/ { s = $0; gsub(/\./, "_", s); style[s] = $0; next }
    /public static final class/ { type = $5 }
    /public static final int / && type != "styleable" {
        name = $5; v = $7; sub(/;$/, "", v)
        if (v !~ /^0x/) v = sprintf("0x%08x", v)
        if (type == "style" && name in style) name = style[name]
        print "com.dalnevik.scentlife:" type "/" name " = " v
    }' "$t/aapt/styles.txt" "$base"/src/main/java/com/dalnevik/scentlife/R.java "$base"/src/main/java/com/vallato/frame/R.java \
    | sort -u > "$t/aapt/stable-ids.txt"
rm -rf "$t/aapt/app" && mkdir -p "$t/aapt/app"
aapt2 compile --dir "$base/src/main/res" -o "$t/aapt/app.zip"
gen=$t/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
aapt2 link -o "$t/resources.ap_" -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" \
    -A "$base/src/main/assets" --auto-add-overlay --no-version-vectors \
    --stable-ids "$t/aapt/stable-ids.txt" --java "$gen" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" "${libs[@]}" -R "$t/aapt/app.zip"
# The app's R is the committed one.
rm -f "$gen/com/dalnevik/scentlife/R.java"
