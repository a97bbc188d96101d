/*
 * Describes a country or region loaded from the bundled region.json asset: its ISO code, dialing
 * code and names in several languages. getAreaVos parses the whole list with Gson and sorts it by
 * an index letter. getLetter computes that letter on first use from the account language and
 * caches it. getRegion and getRegionLetter read the language again on each call to pick the name.
 * getAreaVo gives a fixed default entry.
 */
package com.dalnevik.scentlife.bean.user;

import android.text.TextUtils;

import com.vallato.frame.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.utils.PinyinUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/*
 * 国家地区实体类
 */
public class AreaVo {

    /**
     * ISOCode : CK
     * code : 682
     * en : Cook Islands
     * fr : îles Cook
     * zh-Hans : 库克群岛
     * ar : جزر كوك
     */

    private String ISOCode;//国家简码
    private String code;//国家电话区码
    private String en;
    private String fr;
    private String zh_Hans;
    private String ar;//阿拉伯文
    private String eLetter;
    /**
     * Index letter cached by getLetter; null or empty means it has not been computed yet.
     */
    private String letter;//字母

    public AreaVo() {

    }

    public AreaVo(String ISOCode, String code, String en, String fr, String zh_Hans) {
        super();
        this.ISOCode = ISOCode;
        this.code = code;
        this.en = en;
        this.fr = fr;
        this.zh_Hans = zh_Hans;
    }

    /**
     * Computed from the account language on first call, so a later language change keeps the old
     * letter until setLetter replaces it.
     */
    public String getLetter() {
        if (TextUtils.isEmpty(letter)) {
            letter = getRegionLetter();
        }
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getISOCode() {
        return ISOCode;
    }

    public void setISOCode(String ISOCode) {
        this.ISOCode = ISOCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public String getZh_Hans() {
        return zh_Hans;
    }

    public void setZh_Hans(String zh_Hans) {
        this.zh_Hans = zh_Hans;
    }

    /**
     * 获取国家列表
     *
     * @return
     */
    public static List<AreaVo> getAreaVos() {
        String areaJson = FileUtils.getAssetsFile(ScentLifeApplication.getInstance(), "region.json");
        Gson gson = new Gson();
        List<AreaVo> areaVos = gson.fromJson(areaJson, new TypeToken<List<AreaVo>>() {
        }.getType());
        // Orders by the first character's code, then by the whole letter string; for example "B"
        // against "A" gives 1, so B sorts after A. Each getLetter call here may compute and cache
        // that entry's letter.
        Collections.sort(areaVos, (o1, o2) -> {
            int i = o1.getLetter().charAt(0) - o2.getLetter().charAt(0);
            if (i == 0) {
                return (o1.getLetter().compareTo(o2.getLetter()));
            } else {
                return i;
            }
        });
        return areaVos;
    }

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public String geteLetter() {
        // Takes the last character of the Arabic name, uppercased under an Arabic locale; a null
        // or empty ar throws.
        return String.valueOf(ar.charAt(ar.length() - 1)).toUpperCase(new Locale("ar"));
    }

    /**
     * Parallel with arLetters: both hold 22 entries, and the letter at position i here maps to
     * position i there. So the alef forms أ, ا, إ and آ all map to آ and group together.
     */
    private List<String> arFirstLetters = Arrays.asList("ج,أ,ا,س,ب,ه,ك,ت,ق,د,إ,م,ف,غ,آ,ل,ن,ع,ر,ص,ط,ز".split(","));

    List<String> arLetters = Arrays.asList("ج,آ,آ,س,ب,ه,ك,ت,س,د,آ,م,ف,غ,آ,ل,ن,ع,ر,ص,ط,ز".split(","));

    public void getArMap() {
    }

    /**
     * 获取地区字母
     *
     * @return
     */
    public String getRegionLetter() {
        // Read fresh on each call, and it must be non-null, because a switch on a null String
        // throws.
        String lang = ScentLifeApplication.getInstance().getAccount().getLanguage();
        //判断语言显示不同的语言，没有的取英文
        switch (lang) {
            case "zh":
                return PinyinUtils.getPinyin(zh_Hans.charAt(0));
            case "fr":
                return String.valueOf(fr.charAt(0));
            case "ar":
                // The Arabic name's first character must appear in arFirstLetters.
                int index = arFirstLetters.indexOf(String.valueOf(ar.charAt(0)));
                // indexOf gives -1 for a missing letter, and get(-1) throws; for example, a name
                // starting with إ is found at 10 and returns آ.
                return arLetters.get(index);
            default:
                return String.valueOf(en.charAt(0));
        }
    }

    /**
     * 获取地区
     *
     * @return
     */
    public String getRegion() {
        String lang = ScentLifeApplication.getInstance().getAccount().getLanguage();
        //判断语言显示不同的语言，没有的取英文
        switch (lang) {
            case "zh":
                return zh_Hans;
            case "fr":
                return fr;
            case "ar":
                return ar;
            default:
                return en;
        }
    }

    public static AreaVo getAreaVo() {
        // Fixed China entry with no Arabic name, so ar stays null.
        return new AreaVo("CN", "86", "China", "Chine", "中国");
    }
}
