/*
 * Turns the flat province/city rows of a ProvAndCityBean into two lookups for the picker: the
 * distinct province names and a map from each province to its cities. Both methods walk the same
 * row list and skip a row whose province name is blank after trimming. A null row list gives an
 * empty result. The bean must have a non-null RepData, and each row's names must be non-null,
 * because they are read and trimmed directly.
 */
package com.gartania.addresschoose.util;

import com.gartania.addresschoose.bean.ProvAndCityBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressParser {

    public static Map<String, List<String>> buildProvinceCityMap(ProvAndCityBean provAndCityData) {
        List<ProvAndCityBean.ProAndCity> proAndCity = provAndCityData.getRepData().getProAndCity();
        Map<String, List<String>> provAndCity = new HashMap<>();
        if (proAndCity != null) {
            for (ProvAndCityBean.ProAndCity proAndCity1 : proAndCity) {
                // A new list is created only for a province not yet seen whose province and city
                // are both non-blank; the other rows fall through to the branch below.
                if (provAndCity.keySet().contains(proAndCity1.getProv_name())
                        || proAndCity1.getProv_name().trim().isEmpty() || proAndCity1.getProv_city_name().trim().isEmpty()) {
                    // Only rows of an already seen province pass this check; blank rows are
                    // dropped. For example, rows (A,x), (A,y), (B,"") give {A:[x,y]} with no B
                    // key, and a repeated (A,x) would add x twice.
                    if (!proAndCity1.getProv_name().trim().isEmpty() && !proAndCity1.getProv_city_name().trim().isEmpty()) {
                        List<String> cityList = provAndCity.get(proAndCity1.getProv_name());
                        cityList.add(proAndCity1.getProv_city_name());
                    }
                } else {
                    List<String> cityList = new ArrayList<>();
                    cityList.add(proAndCity1.getProv_city_name());
                    provAndCity.put(proAndCity1.getProv_name(), cityList);
                }
            }
        }
        return provAndCity;
    }

    public static List<String> buildProvinceList(ProvAndCityBean provAndCityData) {
        List<ProvAndCityBean.ProAndCity> proAndCity = provAndCityData.getRepData().getProAndCity();
        List<String> provinceList = new ArrayList<>();
        if (proAndCity != null) {
            for (ProvAndCityBean.ProAndCity proAndCity1 : proAndCity) {
                // Keeps the first-seen order and skips repeats; unlike the map, a province listed
                // only with blank cities still appears here.
                if (!provinceList.contains(proAndCity1.getProv_name()) && !proAndCity1.getProv_name().trim().isEmpty()) {
                    provinceList.add(proAndCity1.getProv_name());
                }
            }
        }
        return provinceList;
    }

}
