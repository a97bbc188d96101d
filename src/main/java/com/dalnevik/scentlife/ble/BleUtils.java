/*
 * Builds and parses the byte frames for two device protocols sent through a BleLeService, and
 * converts numbers, hex text and clock time into the byte layouts those frames use. Frames in the
 * first protocol come from getBytes, which wraps a payload as 55 AA, length, mark, payload,
 * additive checksum, 5A. Frames in the second come from getGrasseBytes, which wraps it as A5 AA
 * AC, XOR checksum, payload, C5 CC CA. updateTimer, getDeviceTimer and synchronizeTime pick
 * between the two by whether bleService.getDeviceType() is 2. The class keeps no state: each
 * command is built fresh and handed straight to writeByte or writeDelayByte.
 */
package com.dalnevik.scentlife.ble;

import android.bluetooth.le.ScanResult;
import android.text.TextUtils;
import android.util.SparseArray;

import com.vallato.frame.utils.TimeUtils;
import com.dalnevik.scentlife.bean.device.TimerVo;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * @Description 蓝牙相关工具类
 */
public class BleUtils {

    /**
     * 校验和
     */
    public static int checksum(byte[] bytes, int length) {
        // Sums signed bytes, so bytes of 0x80 and above count as negative and the result can fall
        // outside 0..256. After the caller's byte cast it keeps the same low eight bits as the
        // unsigned rule in isChecksum. Example: 55 AA 01 08 sums to 85-86+1+8 = 8, and 256-8 = 248
        // = 0xF8.
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += bytes[i];
        }
        return 256 - sum % 256;
    }

    /**
     * Each byte is masked to 0..255 and written as two lowercase hex digits, so {0x0A, (byte)
     * 0xFF} gives "0aff".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder("");
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            stringBuilder.append(hex);
        }
        return stringBuilder.toString().trim();
    }

    /**
     * 16进制转换成为byte[]
     *
     * @return byte[]
     */
    public static byte[] hexStringToBytes(String hexString) {
        // Reads pairs of characters, high nibble first, and ignores an odd trailing character.
        // Digits must be lowercase because charToByte only looks them up in a lowercase table.
        // Example: "0aff" gives {0x0A, (byte) 0xFF}.
        int len = (hexString.length() / 2);
        byte[] result = new byte[len];
        char[] chars = hexString.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (byte) (charToByte(chars[pos]) << 4 | charToByte(chars[pos + 1]));
        }
        return result;
    }

    private static byte charToByte(char c) {
        // The position of the character in the digit string is its nibble value, 0 to 15.
        return (byte) "0123456789abcdef".indexOf(c);
    }

    /**
     * 将int转成4位byte数组,按高位到低位的顺序返回字节数组
     * (index)    0123
     */
    public static byte[] intHighBytes(int i) {
        // Big-endian layout, e.g. 0x01020304 gives {01, 02, 03, 04}.
        byte[] baValue = new byte[4];
        baValue[3] = (byte) (i & 0xff);
        baValue[2] = (byte) (i >> 8 & 0xff);
        baValue[1] = (byte) (i >> 16 & 0xff);
        baValue[0] = (byte) (i >> 24 & 0xff);
        return baValue;
    }

    /**
     * 将short类型的设备code转成高位byte和低位byte
     */
    public static byte[] intGrasseBytes(int i) {
        // Keeps only the low 16 bits, high byte first. The year, run and suspend fields of the
        // second protocol use this, e.g. 2024 (0x07E8) gives {0x07, 0xE8}.
        byte[] baValue = new byte[2];
        baValue[1] = (byte) (i & 0xff);
        baValue[0] = (byte) (i >> 8 & 0xff);
        return baValue;
    }

    /**
     * 将int转成4位byte数组,按低位到高位的顺序返回字节数组
     * (index)    3210
     */
    public static byte[] intToBytes(int i) {
        // Little-endian layout, e.g. 0x01020304 gives {04, 03, 02, 01}. Unix time and the timer id
        // in the first protocol use this order.
        byte[] baValue = new byte[4];
        baValue[0] = (byte) (i & 0xff);
        baValue[1] = (byte) (i >> 8 & 0xff);
        baValue[2] = (byte) (i >> 16 & 0xff);
        baValue[3] = (byte) (i >> 24 & 0xff);
        return baValue;
    }

    /**
     * 解析byte
     */
    public static int parseInt(byte b) {
        // Formatting with %02X yields the unsigned two-digit form, so the parsed result is always
        // 0..255, e.g. (byte) 0xF0 gives 240.
        String data = String.format("%02X", b);
        return Integer.parseInt(data, 16);
    }

    /******************************* 只能取int范围的短整型 **************************************/
    /**
     * 将int转成2位byte数组,按低位到高位的顺序返回字节数组
     * (index)    10
     */
    public static byte[] shortToBytes(int i) {
        // The short cast drops everything above bit 15, e.g. 70000 (0x11170) becomes 0x1170 and is
        // sent as {0x70, 0x11}.
        return shortToBytes((short) i);
    }

    /**
     * 将int转成2位byte数组,按低位到高位的顺序返回字节数组
     * (index)    10
     */
    private static byte[] shortToBytes(short s) {
        // temp is sign-extended, but only the two lowest bytes are taken, so negative shorts still
        // round-trip through bytesToShort.
        int temp = s;
        byte[] b = new byte[2];
        for (int i = 0; i < b.length; i++) {
            b[i] = new Integer(temp & 0xff).byteValue();//将最低位保存在最低位
            temp = temp >> 8;//向右移8位
        }
        return b;
    }

    /**
     * 将long转成8位byte数组,按低位到高位的顺序返回字节数组
     */
    public static byte[] longToBytes(long s) {
        // Low byte first over all eight bytes; the arithmetic shift never affects the bytes
        // already taken.
        byte[] bytes = new byte[8];

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (0xFFL & s);
            s >>= 8;
        }
        return bytes;
    }

    /**
     * byte[]转int
     */
    public static int bytesToInt(byte[] src) {
        int value;
        // Needs at least four bytes and reads them little-endian, the inverse of intToBytes.
        value = (src[0] & 0xFF)
                | ((src[1] & 0xFF) << 8)
                | ((src[2] & 0xFF) << 16)
                | ((src[3] & 0xFF) << 24);
        return value;
    }

    /**
     * byte[]转short
     */
    public static short bytesToShort(byte[] src) {
        short value = 0;
        // Walks from the last byte back to the first, so src[0] ends up lowest. With more than two
        // bytes, the later bytes are shifted out by the short cast. The result is signed: {0x00,
        // 0x80} gives -32768.
        for (int i = src.length - 1; i >= 0; i--) {
            value = (short) (value << 8 | (src[i] & 0xff));
        }
        return value;
    }

    /**
     * 获取系统Time 转时间戳（格林时间）
     */
    public static int getUnixTime() {
        // changeTimeZone from UTC to the default zone adds the default raw offset, so the value is
        // local wall-clock seconds counted as if UTC; e.g. at UTC+8 it adds 28,800 s. One more
        // hour is added when TimeUtils.isDaylight() reports true.
        Date dateNow = new Date();
        Date gmt = changeTimeZone(dateNow, TimeZone.getTimeZone("UTC"), TimeZone.getDefault());
        long system_time = gmt.getTime();
        if (TimeUtils.isDaylight()) {
            system_time += 60 * 60L * 1000L;
        }
        return (int) (system_time / 1000);
    }

    public static long getTimeZoneTime(int time) {
        // Reverses the raw-offset shift of getUnixTime, but not its extra daylight hour.
        // Multiplying by 1000L promotes to long before the product can overflow int.
        return time * 1000L - TimeZone.getDefault().getRawOffset();
    }

    /**
     * 时区转换
     *
     * @param date       时间
     * @param oldZone    旧时区
     * @param newZone    新时区
     */
    public static Date changeTimeZone(Date date, TimeZone oldZone, TimeZone newZone) {
        Date dateTmp = null;
        if (date != null) {
            // Uses raw offsets only, so daylight saving is ignored here. A null date returns null.
            int timeOffset = oldZone.getRawOffset() - newZone.getRawOffset();
            dateTmp = new Date(date.getTime() - timeOffset);
        }
        return dateTmp;
    }
    /******************************* 只能取int范围的短整型 **************************************/

    /**
     * @param srcBytes 源数组
     * @param begin    开始位置
     * @param count    数量
     * @return 目标数组
     */
    public static byte[] copyBytes(byte[] srcBytes, int begin, int count) {
        // Throws an index exception when begin + count runs past the source, and
        // NegativeArraySizeException when count is negative.
        byte[] bs = new byte[count];
        System.arraycopy(srcBytes, begin, bs, 0, count);
        return bs;
    }

    /**
     * 判断厂商ID是否SG或GS
     *
     * @param result 蓝牙数据
     * @return 是否设备
     */
    public static String isDevice(ScanResult result) {
        if (result.getScanRecord().getManufacturerSpecificData() != null &&
                result.getScanRecord().getManufacturerSpecificData().size() > 0) {
            // The ASCII bytes are read little-endian, so "GS" (0x47, 0x53) becomes the
            // manufacturer id 0x5347. "GS" is tried before "SG", and the first payload found is
            // returned as text; "" means neither id is present.
            int gsCode = bytesToShort("GS".getBytes());
            int sgCode = bytesToShort("SG".getBytes());
            for (int code : new int[]{gsCode, sgCode}) {
                byte[] data = result.getScanRecord().getManufacturerSpecificData(code);
                if (data != null) {
                    return new String(data);
                }
            }
        }
        return "";
    }
    /******************************* 以下为设备SG字节模式指令 **************************************/
    /**
     * 分段发送 包含起始字节
     */
    public static byte[] getBytes(int infoBytesLength, byte[] bytes, byte mark) {
        // infoBytesLength must equal payload length + 6, which the two overloads below pass;
        // anything smaller overflows the buffer.
        ByteBuffer bb = ByteBuffer.allocate(infoBytesLength);
        bb.put((byte) 0x55);        //第一个字节 起始字节
        bb.put((byte) 0xaa);        //第二个字节 起始校验和
        // The length byte counts the mark plus the payload, truncated to one byte.
        bb.put((byte) (bytes.length + 1));
        bb.put(mark);
        bb.put(bytes);
        // The backing array still holds zeros in its last two slots, so length - 2 covers exactly
        // header, length, mark and payload.
        int check = BleUtils.checksum(bb.array(), bb.array().length - 2);
        bb.put((byte) check);
        bb.put((byte) 0x5a);
        return bb.array();
    }

    /**
     * 分段发送计算字节
     */
    public static byte[] getBytes(byte[] bytes, byte mark) {
        return getBytes(bytes.length + 6, bytes, mark);
    }

    /**
     * 空包
     */
    public static byte[] getBytes(byte mark) {
        // Example with mark 0x08: the frame is 55 AA 01 08 F8 5A.
        return getBytes(6, new byte[0], mark);
    }

    /**
     * 写入字节 仅有标识字节
     *
     * @param bleService 蓝牙服务
     * @param mark       字节
     */
    public static void writeFunction(BleLeService bleService, byte mark) {
        bleService.writeByte(getBytes(mark));
    }

    /**
     * 延时写入字节 仅有标识字节
     *
     * @param bleService 蓝牙服务
     * @param mark       字节
     */
    public static void writeDelayFunction(BleLeService bleService, byte mark) {
        bleService.writeDelayByte(getBytes(mark));
    }

    /**
     * 延时写入字节 仅有标识字节
     *
     * @param bleService 蓝牙服务
     * @param mark       字节
     * @param delay      延时
     */
    public static void writeDelayFunction(BleLeService bleService, byte mark, long delay) {
        bleService.writeDelayByte(getBytes(mark), delay);
    }

    /**
     * 输入密码验证
     */
    public static void verificationPassword(BleLeService bleService, String pass) {
        // The payload is a one-byte length followed by the password bytes in the default charset,
        // sent under mark 0x48; "1234" gives 04 31 32 33 34.
        byte[] passBytes = pass.getBytes();
        ByteBuffer bb = ByteBuffer.allocate(passBytes.length + 1);
        bb.put((byte) passBytes.length);
        bb.put(passBytes);
        bleService.writeByte(getBytes(bb.array(), (byte) 0x48));
    }

    /**
     * 单项设置
     *
     * @param bleService 蓝牙
     * @param sub        子项
     * @param param      子参数
     */
    public static void settingCommand(BleLeService bleService, byte sub, byte param) {
        byte[] payload = new byte[]{sub, param, 0x00};
        // Sub-item 0x15 carries two more zero bytes than the other sub-items; all of them go out
        // under mark 7.
        if (sub == 0x15) {
            payload = new byte[]{sub, param, 0x00, 0x00, 0x00};
        }
        bleService.writeByte(getBytes(payload, (byte) 7));
    }

    /**
     * 设定安全锁
     *
     * @param bleService 蓝牙
     * @param sub        子项
     * @param param      子参数
     */
    public static void settingCommand(BleLeService bleService, byte sub, int param) {
        // Payload is sub followed by the low 16 bits of param, little-endian; e.g. 300 is sent as
        // 2C 01.
        ByteBuffer bb = ByteBuffer.allocate(3);
        bb.put(sub);
        bb.put(shortToBytes(param));
        bleService.writeByte(getBytes(bb.array(), (byte) 7));
    }

    /**
     * 香氛设定
     *
     * @param bleService 蓝牙
     * @param aromaNo    香氛号
     * @param sub        子项
     * @param param      子参数
     */
    public static void settingAirPoundCommand(BleLeService bleService, int aromaNo, byte sub, byte param) {
        // Payload is aroma number, sub-item, a value length of 1, then the value, under mark 0x17.
        byte[] payload = new byte[]{(byte) aromaNo, sub, 1, param};
        bleService.writeByte(getBytes(payload, (byte) 0x17));
    }

    /**
     * 香氛设定
     *
     * @param bleService 蓝牙
     * @param aromaNo    香氛号
     * @param sub        子项
     * @param param      子参数
     */
    public static void settingAirPoundCommand(BleLeService bleService, int aromaNo, byte sub, int param) {
        // Same layout as the byte overload, but the length field is 2 and the value is a
        // little-endian short, hence 1 + 1 + 1 + 2 = 5 bytes.
        ByteBuffer bb = ByteBuffer.allocate(5);
        bb.put((byte) aromaNo);
        bb.put(sub);
        byte[] paramBytes = shortToBytes(param);
        bb.put((byte) paramBytes.length);
        bb.put(paramBytes);
        bleService.writeByte(getBytes(bb.array(), (byte) 0x17));
    }

    /**
     * 设置当前时间
     *
     * @param bleService 蓝牙
     */
    private static void synchronizeSansoTime(BleLeService bleService) {
        // Sends getUnixTime as four little-endian bytes under mark 0x06 as a delayed write; only
        // synchronizeTime calls it.
        bleService.writeDelayByte(getBytes(intToBytes(getUnixTime()), (byte) 0x06));
    }

    /**
     * 更新单个计时器
     *
     * @param bleService 蓝牙
     * @param timerVo    计时器
     */
    private static void updateSansoTimer(BleLeService bleService, TimerVo timerVo) {
        // Record layout: enable 1, serial 1, mode 2, start 2, stop 2, run 2, suspend 2, id 4,
        // which is 16 bytes. Multi-byte fields are little-endian, and the frame goes out under
        // mark 0x14.
        ByteBuffer bb = ByteBuffer.allocate(16);
        bb.put((byte) (timerVo.isEnable() ? 1 : 0));
        bb.put((byte) timerVo.getSerialNum());  //序列号

        bb.put(shortToBytes(timerVo.getMode()));//工作模式

        bb.put(shortToBytes(timerVo.getStart()));//开始时间，以00:00为起点到现在的时间单位为分钟，下同
        bb.put(shortToBytes(timerVo.getStop()));//终点时间

        bb.put(shortToBytes(timerVo.getRun()));//要完成的喷射分钟次数
        bb.put(shortToBytes(timerVo.getSuspend()));//要暂停的分钟次数
        bb.put(intToBytes(timerVo.getTimerId()));//定时器id
        bleService.writeByte(getBytes(bb.array(), (byte) 0x14));
    }

    /**
     * 同步计时器
     *
     * @param bleService 蓝牙
     * @param timerVoList 计时器列表
     */
    public static void syncTimer(BleLeService bleService, List<TimerVo> timerVoList) {
        // A little-endian two-byte count comes first, then one 16-byte record per timer in the
        // updateSansoTimer layout, under mark 0x13. An empty list sends just 00 00. Three timers
        // give a 50-byte payload and a length byte of 51.
        ByteBuffer bb = ByteBuffer.allocate(timerVoList.size() * 16 + 2);
        bb.put(shortToBytes(timerVoList.size()));
        for (TimerVo timerVo : timerVoList) {
            bb.put((byte) (timerVo.isEnable() ? 1 : 0));
            bb.put((byte) timerVo.getSerialNum());  //序列号

            bb.put(shortToBytes(timerVo.getMode()));//工作模式

            bb.put(shortToBytes(timerVo.getStart()));//开始时间，以00:00为起点到现在的时间单位为分钟，下同
            bb.put(shortToBytes(timerVo.getStop()));//终点时间

            bb.put(shortToBytes(timerVo.getRun()));//要完成的喷射分钟次数
            bb.put(shortToBytes(timerVo.getSuspend()));//要暂停的分钟次数
            bb.put(intToBytes(timerVo.getTimerId()));//定时器id
        }
        bleService.writeByte(getBytes(bb.array(), (byte) 0x13));
    }

    /**
     * 设置配网
     *
     * @param bleService 蓝牙
     * @param ssid       名称
     * @param pass       密码
     * @param domain     服务器地址
     */
    public static void settingDistributionNetwork(BleLeService bleService, String ssid, String pass, String domain) {
        System.out.println(domain);
        byte[] ssidBytes = ssid.getBytes();
        byte[] passBytes = pass.getBytes();
        byte[] domainBytes = domain.getBytes();
        // Three one-byte length prefixes plus the three strings. Each prefix holds only the low
        // eight bits of its string's length, and the frame goes out under mark 0x46.
        ByteBuffer bb = ByteBuffer.allocate(ssidBytes.length + 3 + passBytes.length + domainBytes.length);

        bb.put((byte) ssidBytes.length);
        bb.put(ssidBytes);

        bb.put((byte) passBytes.length);
        bb.put(passBytes);

        bb.put((byte) domainBytes.length);
        bb.put(domainBytes);

        bleService.writeByte(getBytes(bb.array(), (byte) 0x46));
    }

    /**
     * 解析设备参数
     *
     * @param bytes 蓝牙数据
     * @return SparseArray<String>
     */
    public static SparseArray<String> getResolveSecretSparse(byte[] bytes) {
        SparseArray<String> sparseArray = new SparseArray<>();
        // Index 3 is where getBytes places the mark, so any frame other than 0xD1 returns an empty
        // array.
        if (bytes[3] == (byte) 0xd1) {
            byte[] byteSn = copyBytes(bytes, 4, 2);
            int snLength = bytesToShort(byteSn);
            sparseArray.put(0, new String(copyBytes(bytes, 6, snLength)));
            // Example: a first length of 3 (bytes 4-5 = 03 00) puts the first string at 6..8, the
            // second length at 9-10 and the second string from 11 on.
            byte[] byteTm = copyBytes(bytes, snLength + 6, 2);
            sparseArray.put(1, new String(copyBytes(bytes, snLength + 8, bytesToShort(byteTm))));
        }
        return sparseArray;
    }
    /******************************* 以上为设备SG字节模式指令 **************************************/

    /************************************* 以下为设备GS字节模式指令 ************************************/
    /**
     * 获取设备校验 算数异或校验 xor(异或运算符)
     *
     * @param infoBytes 字节数据
     * @return 算数异或校验
     */
    public static int grasseChecksum(byte[] infoBytes) {
        // Signed bytes are sign-extended before XOR, so the int can be negative, but the byte cast
        // in getGrasseBytes keeps the right low eight bits. Example: {0x52, 0x06, 0x1F} gives
        // 0x4B.
        int check = 0;
        for (byte infoByte : infoBytes) {
            check ^= infoByte;
        }
        return check;
    }

    /**
     * 16进制 算数异或校验
     */
    public static String getXORCheck(String strHexData) {
        // A negative XOR prints as "ffffff..", so keeping the last two digits returns its low
        // byte; "5201" gives "53". The input must be lowercase hex, as in hexStringToBytes.
        byte[] bytes = hexStringToBytes(strHexData);
        byte temp = 0;
        for (byte b : bytes) {
            temp ^= b;
        }
        String check = Integer.toHexString(temp);
        if (check.length() < 2) {
            check = "0" + check;
        }
        return check.substring(check.length() - 2);
    }

    /**
     * 发送指令获取指令alma手动加校验
     */
    public static byte[] getGrasseBytes(byte[] infoBytes) {
        // Unlike the first protocol, the checksum covers only infoBytes, not the header. Example:
        // {0x52, 0x06, 0x1F} gives A5 AA AC 4B 52 06 1F C5 CC CA.
        ByteBuffer bb = ByteBuffer.allocate(infoBytes.length + 7);
        bb.put((byte) 0xA5);    //起始字节
        bb.put((byte) 0xAA);    //起始校验和
        bb.put((byte) 0xAC);    //长度校验
        bb.put((byte) grasseChecksum(infoBytes));   //获取校验和
        bb.put(infoBytes);

        bb.put((byte) 0xC5);    //第一个结束字节
        bb.put((byte) 0xCC);    //结束校验和
        bb.put((byte) 0xCA);    //结束字节
        return bb.array();
    }

    /**
     * 获取系统、定时器等参数
     *
     * @param bleService 蓝牙指令
     * @param mark       标识字节
     */
    public static void getGrasseDeviceRead(BleLeService bleService, byte mark) {
        // Reads start with 0x52, while the time, setting and timer writes below start with 0x57.
        bleService.writeByte(getGrasseBytes(new byte[]{0x52, mark}));
    }

    /**
     * 获取系统、定时器等参数
     *
     * @param bleService 蓝牙指令
     * @param mark       标识字节
     */
    public static void getGrasseDelayDeviceRead(BleLeService bleService, byte mark) {
        bleService.writeDelayByte(getGrasseBytes(new byte[]{0x52, mark}));
    }

    /**
     * 同步当前时间
     *
     * @param bleService 蓝牙指令
     */
    private static void synchronizeGrasseTime(BleLeService bleService) {
        // Layout: 0x57, 0x02, year as two big-endian bytes, month, day, hour, minute, second,
        // weekday, which is 10 bytes of local calendar time.
        ByteBuffer bb = ByteBuffer.allocate(10);
        bb.put((byte) 0x57);
        bb.put((byte) 0x02);
        //转换为系统时间
        Calendar nd = Calendar.getInstance();
        bb.put(intGrasseBytes(nd.get(Calendar.YEAR)));
        // Calendar months are zero-based, so January is sent as 1.
        bb.put((byte) (nd.get(Calendar.MONTH) + 1));
        bb.put((byte) (nd.get(Calendar.DAY_OF_MONTH)));
        bb.put((byte) (nd.get(Calendar.HOUR_OF_DAY)));
        bb.put((byte) nd.get(Calendar.MINUTE));
        bb.put((byte) nd.get(Calendar.SECOND));
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so after subtracting one Sunday
        // becomes 0 and is mapped to 7, giving Monday = 1 through Sunday = 7.
        int dayOfWeek = nd.get(Calendar.DAY_OF_WEEK) - 1;
        bb.put((byte) (dayOfWeek == 0 ? 7 : dayOfWeek));
        bleService.writeDelayByte(getGrasseBytes(bb.array()));
    }

    /**
     * 设定指令
     *
     * @param bleService 蓝牙指令
     * @param sub        子参数
     * @param param      子指令
     */
    public static void settingGrasseCommand(BleLeService bleService, byte sub, byte param) {
        // A single setting write: 0x57, sub, param.
        bleService.writeByte(getGrasseBytes(new byte[]{0x57, sub, param}));
    }

    /**
     * 更新单个计时器
     *
     * @param bleService 蓝牙
     * @param timerVo    计时器参数
     */
    private static void updateGrasseTimer(BleLeService bleService, TimerVo timerVo) {
        // Layout: 57 06, serial, mode, start hour and minute, stop hour and minute, enable, then
        // run and suspend as big-endian shorts, which is 13 bytes. Unlike the first protocol,
        // enable comes after the times.
        ByteBuffer bb = ByteBuffer.allocate(13);
        bb.put((byte) 0x57);
        bb.put((byte) 0x6);
        bb.put((byte) timerVo.getSerialNum());  //序列号
        bb.put((byte) timerVo.getMode());   //工作模式

        // Minutes since midnight are split into hour and minute, e.g. 510 gives 8 and 30.
        bb.put((byte) (timerVo.getStart() / 60));    //开始时间时
        bb.put((byte) (timerVo.getStart() % 60));    //开始时间分
        bb.put((byte) (timerVo.getStop() / 60));     //终点时间时
        bb.put((byte) (timerVo.getStop() % 60));     //终点时间分

        bb.put((byte) (timerVo.isEnable() ? 1 : 0));     //设定是否启动单个设备
        bb.put(intGrasseBytes(timerVo.getRun()));           //要完成的喷射分钟次数
        bb.put(intGrasseBytes(timerVo.getSuspend()));       //要暂停的分钟次数
        bleService.writeByte(getGrasseBytes(bb.array()));
    }

    /**
     * Reads the bytes big-endian as an unsigned number, e.g. {0x07, 0xE8} gives 2024. An empty
     * array, or a value above Integer.MAX_VALUE such as four bytes starting with 0x80, makes
     * parseInt throw NumberFormatException.
     */
    public static int getGrasseInt(byte[] bytes) {
        String result = "";
        for (byte b : bytes) {
            result += String.format("%02X", b);
        }
        return Integer.parseInt(result, 16);
    }
    /************************************* 以上为设备GS字节模式指令 ************************************/

    /**
     * 更新计时器参数
     *
     * @param bleService 蓝牙服务
     * @param timerVo    计时器参数
     */
    public static boolean updateTimer(BleLeService bleService, TimerVo timerVo) {
        // A null service or timer returns false without sending anything. A true result only means
        // the frame was handed to the service.
        if (bleService == null || timerVo == null) {
            return false;
        }
        if (bleService.getDeviceType() == 2) {
            BleUtils.updateGrasseTimer(bleService, timerVo);
        } else {
            BleUtils.updateSansoTimer(bleService, timerVo);
        }
        return true;
    }

    /**
     * 获取计时器
     *
     * @param bleService 蓝牙服务
     */
    public static boolean getDeviceTimer(BleLeService bleService) {
        if (bleService == null) {
            return false;
        }
        if (bleService.getDeviceType() == 2) {
            // The second protocol reads timers with 52 06 1F, while the first sends an empty frame
            // with mark 0x08; both are delayed writes.
            bleService.writeDelayByte(getGrasseBytes(new byte[]{0x52, 0x6, 0x1f}));
        } else {
            BleUtils.writeDelayFunction(bleService, (byte) 0x08);
        }
        return true;
    }

    /**
     * 同步时间
     *
     * @param bleService 蓝牙服务
     */
    public static void synchronizeTime(BleLeService bleService) {
        // Calls getDeviceType directly, so unlike the other dispatchers bleService must not be
        // null.
        if (bleService.getDeviceType() == 2) {
            BleUtils.synchronizeGrasseTime(bleService);
        } else {
            BleUtils.synchronizeSansoTime(bleService);
        }
    }

    /**
     * 解析设备数组值
     *
     * @param count  数量
     * @param length 长度
     * @param bytes  字节数组
     */
    public static int[] analysisDeviceArray(int count, int length, byte[] bytes) {
        // bytes must hold count * length bytes. Each chunk is decoded little-endian to 16 bits,
        // e.g. count 2 and length 2 over 10 00 20 00 give {16, 32}.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            byte[] byteNum = copyBytes(bytes, i * length, length);
            values[i] = BleUtils.bytesToShort(byteNum);
        }
        return values;
    }

    /**
     * 发送字符串或字节
     *
     * @param bleService 蓝牙
     * @param mark       字节标识
     * @param send       字节数组
     */
    public static void enquiry(BleLeService bleService, byte mark, byte[] send) {
        // The mark here is an inner sub-identifier placed before a one-byte length and the data;
        // the outer frame is always mark 0x09.
        ByteBuffer bb = ByteBuffer.allocate(send.length + 2);
        bb.put(mark);
        bb.put((byte) send.length);
        bb.put(send);
        bleService.writeByte(getBytes(bb.array(), (byte) 0x09));
    }

    /**
     * 发送字符串或字节
     *
     * @param bleService 蓝牙
     * @param mark       字节标识
     * @param send       字节数组
     * @param delay      延迟
     */
    public static void enquiryDelay(BleLeService bleService, byte mark, byte[] send, long delay) {
        ByteBuffer bb = ByteBuffer.allocate(send.length + 2);
        bb.put(mark);
        bb.put((byte) send.length);
        bb.put(send);
        bleService.writeDelayByte(getBytes(bb.array(), (byte) 0x09), delay);
    }

    public static boolean isSingleBle(BleVo bleVo) {
        // True when the type code contains "A00", or when it is empty and the BLE name starts with
        // "BT".
        return bleVo.getTypeCode().contains("A00") || (TextUtils.isEmpty(bleVo.getTypeCode()) && bleVo.getBleName().startsWith("BT"));
    }

    public static boolean isChecksum(byte[] bytes) {
        // Checks an incoming frame of the first protocol. The last two bytes, checksum and end
        // byte, are left out and the sum uses unsigned values. For 55 AA 01 08 F8 5A the sum is
        // 264, so the expected checksum is 248 = F8.
        int sum = 0;
        for (int i = 0; i < bytes.length - 2; i++) {
            sum += bytes[i] & 0xFF;
        }
        int checksum = sum % 256 == 0 ? 0 : (256 - sum % 256);
        //校验不一致返回错误
        return checksum == (bytes[bytes.length - 2] & 0xFF);
    }

    /**
     * 设置代码
     */
    public static byte getSetByte(int setCode) {
        // Codes 5, 4 and 3 map to 0x32, 0x31 and 0x33; every other code yields 0.
        switch (setCode) {
            case 5:
                return 0x32;
            case 4:
                return 0x31;
            case 3:
                return 0x33;
            default:
                return 0;
        }
    }
}
