/*
 * Turns a news XML stream into a list of NewsEntity objects with an Android pull parser. A
 * newslist start tag creates the list, each news start tag creates a fresh entity, the name,
 * version, code and info tags fill its fields from their text, and each news end tag appends the
 * entity. Any exception is printed and the method returns null.
 */
package com.example.administrator.teagarden.util;

import android.util.Xml;

import com.example.administrator.teagarden.entity.NewsEntity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class NewsXmlParser {
    public static List<NewsEntity> parseNews(InputStream stream) {
        XmlPullParser parser = Xml.newPullParser();
        NewsEntity newsEntity = null;
        List<NewsEntity> newsEntities = null;
        try {
            // The stream is decoded as UTF-8.
            parser.setInput(stream, "utf-8");
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        // Tags are matched by name alone, whatever their nesting depth.
                        if ("newslist".equals(parser.getName())) {
                            newsEntities = new ArrayList<>();
                        } else if ("news".equals(parser.getName())) {
                            newsEntity = new NewsEntity();
                        } else if ("name".equals(parser.getName())) {
                            // nextText returns the element's text and leaves the parser on its end
                            // tag; a field tag seen before any news tag throws on the null entity
                            // and ends in the catch.
                            newsEntity.setName(parser.nextText());
                        } else if ("version".equals(parser.getName())) {
                            newsEntity.setVersion(parser.nextText());
                        } else if ("code".equals(parser.getName())) {
                            newsEntity.setCode(parser.nextText());
                        } else if ("info".equals(parser.getName())) {
                            newsEntity.setInfo(parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("news".equals(parser.getName())) {
                            // If no newslist tag came first, the list is null, so this add throws
                            // and the method returns null.
                            newsEntities.add(newsEntity);
                        }
                        break;
                }
                event = parser.next();
            }
            // A document without a newslist tag returns null here as well.
            return newsEntities;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
