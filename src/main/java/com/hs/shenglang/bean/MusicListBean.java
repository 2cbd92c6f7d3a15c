/*
 * Wraps the server's music list and defines its entries. Only the nested ListBean is Serializable,
 * so a single track can be serialized but the wrapper cannot. Of an entry's fields, only name,
 * author, music_path and music_url have getters.
 */
package com.hs.shenglang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Music list from the server. A local track uses id -1 and an empty music_url, and is played
 * from music_path. duration is in milliseconds.
 */
public class MusicListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private String author;
        private String music_path;
        private String music_url;
        private int status;
        private int size;
        private int duration;

        /**
         * A local track gets its id -1 and empty music_url through this constructor, e.g. (-1,
         * name, author, path, "", status, size, 180000) for a three-minute song, since duration is
         * in milliseconds.
         */
        public ListBean(int id, String name, String author, String music_path, String music_url, int status, int size, int duration) {
            this.id = id;
            this.name = name;
            this.author = author;
            this.music_path = music_path;
            this.music_url = music_url;
            this.status = status;
            this.size = size;
            this.duration = duration;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getMusic_path() {
            return music_path;
        }

        public String getMusic_url() {
            return music_url;
        }
    }
}
