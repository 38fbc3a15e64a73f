package com.example.administrator.teagarden.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ListUtils {
    public static List<String> distinct(List<String> oldList) {
        // An empty input gives an empty list. A null input throws.
        if (oldList.size() > 0) {
            List<String> newList = new ArrayList<>();
            // Going through a LinkedHashSet removes duplicates and keeps the original order.
            Set<String> set = new LinkedHashSet<>();
            set.addAll(oldList);
            newList.addAll(set);
            return newList;
        } else {
            return new ArrayList<>();
        }
    }
}
