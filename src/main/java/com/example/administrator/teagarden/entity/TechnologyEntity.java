package com.example.administrator.teagarden.entity;

import java.util.List;
import java.util.Map;

/**
 * One processing record as view/adapter/TechnologyAdapter shows it: a list of its step photos,
 * each a map whose "bitmap" is the photo's address ("" when the step has none).
 */
public class TechnologyEntity {
    private List<Map<String, String>> list;

    public List<Map<String, String>> getList() {
        return list;
    }
}
