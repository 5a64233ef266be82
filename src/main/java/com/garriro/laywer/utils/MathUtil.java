/*
 * Formats numbers as strings with DecimalFormat patterns and HALF_UP rounding, with pattern
 * constants for callers of formate. The methods differ on null: formate returns "0", formatePrice
 * returns "0.00", and the other formatters return an empty string. formatePrice also parses its
 * text input and returns "0.00" for text that is not a number.
 */
package com.garriro.laywer.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MathUtil
{


    /**
     * No decimal places; with HALF_UP, 2.5 formats as "3".
     */
    public static final String RETAIN_ZERO = "#0";

    /**
     * 保留4位小数(四舍五入)
     */
    public static final String RETAIN_FOUR = "#0.0000";

    /**
     * 保留3位小数(四舍五入)
     */
    public static final String RETAIN_THREE = "#0.000";

    /**
     * ,##0.000 保留3位小数,千分位(四舍五入)
     */
    public static final String RETAIN_WEIGHT = "#,##0.000";

    /**
     * 保留两位小数(四舍五入)
     */
    public static final String RETAIN_TWO = "#0.00";

    /**
     * ,##0.00  保留两位小数(四舍五入),千分位
     */
    public static final String RETAIN_MONEY = "#,##0.00";

    /**
     * 根据类型保留指定位数
     * @param pattern
     * @param db
     */
    public static String formate(String pattern, Double db){
        // Null gives "0" whatever the pattern, so "#0.00" with null still yields "0" rather than
        // "0.00".
        if (db == null){
            return "0";
        }
        // new DecimalFormat() uses the default locale's symbols, so the decimal and grouping marks
        // can differ by device locale.
        DecimalFormat formatter = new DecimalFormat();
        formatter.applyPattern(pattern);
        // HALF_UP rounds ties away from zero: 0.125 with "#0.00" gives "0.13", where the default
        // HALF_EVEN would give "0.12".
        formatter.setRoundingMode(RoundingMode.HALF_UP);//设置四舍五入
        return formatter.format(db);
    }


    public static String formateWeightShow(Double db){
        if (db == null){
            return "";
        }
        DecimalFormat formatter = new DecimalFormat();
        // Example: 1234.5 becomes "1,234.500".
        formatter.applyPattern("#,##0.000");
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        return formatter.format(db);
    }

    public static String formateWeight(Double db){
        if (db == null){
            return "";
        }
        DecimalFormat formatter = new DecimalFormat();
        // Example: 1234.5 becomes "1234.500", without grouping.
        formatter.applyPattern("#0.000");
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        return formatter.format(db);
    }

    /**
     * 金额或单价格式化成保留2位小数四舍五入
     */
    public static String formatePrice(String db){
        try {
            if (db == null) {
                return "0.00";
            }
            // Any parse failure is caught below: "abc" gives "0.00", while "3.1" gives "3.10".
            double dbs = Double.parseDouble(db);
            DecimalFormat formatter = new DecimalFormat();
            formatter.applyPattern("#0.00");
            formatter.setRoundingMode(RoundingMode.HALF_UP);//设置四舍五入
            return formatter.format(dbs);
        }catch (Exception e){
            e.printStackTrace();
            return "0.00";
        }
    }

    /**
     * 格式化人民币
     */
    public static String formatePriceShow(Double db){
        if (db == null){
            return "";
        }
        DecimalFormat formatter = new DecimalFormat();
        // Example: 1234.5 becomes "1,234.50".
        formatter.applyPattern("#,##0.00");
        formatter.setRoundingMode(RoundingMode.HALF_UP);//设置四舍五入
        return formatter.format(db);
    }

    public static String formatePriceShow(Double db, boolean needRmb){
        if (db == null){
            return "";
        }
        DecimalFormat formatter = new DecimalFormat();
        formatter.applyPattern("#,##0.00");
        formatter.setRoundingMode(RoundingMode.HALF_UP);//设置四舍五入
        // When needRmb is true, the ￥ sign is prefixed, so 1234.5 gives "￥1,234.50".
        if(needRmb) {
            return "￥" + formatter.format(db);
        }else {
            return formatter.format(db);
        }
    }

    /**
     * 查找第一个数字字符(结果未返回)
     */
    public static void numPosition(String str){
      // Scans from index 0 and stops at the first char between '0' and '9'; the index lives only
      // inside the loop, and a null str throws.
      for(int i = 0;i<str.length();i++){
          char a = str.charAt(i);
          if (a>='0' && a<='9'){
              break;
          }
      }

    }
}
