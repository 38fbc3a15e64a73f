package com.example.administrator.teagarden.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListUtils {
    public static List<String> distinct(List<String> oldList) {
        // An empty input returns null, not an empty list, so callers must check for null. A null
        // input throws.
        if (oldList.size() > 0) {
            List<String> newList = new ArrayList<>();
            // Going through a HashSet removes duplicates but loses the original order.
            Set<String> set = new HashSet<>();
            set.addAll(oldList);
            newList.addAll(set);
            return newList;
        } else {
            return null;
        }
    }
}
