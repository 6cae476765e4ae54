// Stub server (stubs/server): a stand-in for the app's backend, serving the endpoints the app calls,
// for tests and local runs. This file: small shared helpers (dates, money, distance, paging, ids).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.regex.Pattern;

final class Util {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    private Util() {
    }

    static LocalDateTime now() {
        return LocalDateTime.now().withNano(0);
    }

    static String nowText() {
        return now().format(DATE_TIME);
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd HH:mm"); null when it is not one. */
    static LocalDateTime parseTime(String s) {
        if (s == null) return null;
        s = s.trim();
        try {
            if (s.length() == 16) s = s + ":00";
            return LocalDateTime.parse(s, DATE_TIME);
        } catch (Exception e) {
            return null;
        }
    }

    static LocalDate parseDate(String s) {
        try {
            return s == null ? null : LocalDate.parse(s.trim().substring(0, 10), DATE);
        } catch (Exception e) {
            return null;
        }
    }

    static long epochMs(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static long epochMs(LocalDate d) {
        return epochMs(d.atStartOfDay());
    }

    static double round2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Money as text without needless zeros: 396, 45.5, 12.35. */
    static String money(double v) {
        BigDecimal b = BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return b.scale() < 0 ? b.setScale(0).toPlainString() : b.toPlainString();
    }

    /** Days as the app shows them: 2, 2.5. */
    static String days(double d) {
        return money(d);
    }

    /** Straight-line distance in km, rounded to 2 decimals. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return round2(r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    /** 18-character resident ID (birth date and GB 11643 check digit) or the old 15-digit form. */
    static boolean isIdCard(String s) {
        if (s == null) return false;
        if (s.matches("\\d{15}")) return true;
        if (!s.matches("\\d{17}[0-9Xx]")) return false;
        try {
            LocalDate birth = LocalDate.parse(s.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            if (birth.isAfter(LocalDate.now()) || birth.getYear() < 1900) return false;
        } catch (Exception e) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(s.charAt(17));
    }

    static String maskMobile(String m) {
        return m != null && m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m;
    }

    /**
     * Offset paging used by the app's list screens: action=refresh starts at 0, action=loadMore
     * continues at index (the previous loadMoreIndex). loadMoreIndex is never null, so an exhausted
     * list keeps answering an empty page.
     */
    static <T> List<T> page(List<T> all, Req r, int size, JSONObject out) {
        int from = 0;
        String action = r.str("action");
        if ("loadMore".equals(action) || "up".equals(action)) {
            String index = r.str("index") != null ? r.str("index") : r.str("indexTime");
            try {
                from = index == null ? 0 : Math.max(0, Integer.parseInt(index));
            } catch (NumberFormatException e) {
                from = 0;
            }
        }
        from = Math.min(from, all.size());
        List<T> sub = all.subList(from, Math.min(all.size(), from + size));
        out.put("refreshIndex", "0");
        out.put("loadMoreIndex", String.valueOf(from + sub.size()));
        return sub;
    }
}
