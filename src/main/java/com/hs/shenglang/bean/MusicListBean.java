package com.hs.shenglang.bean;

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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int id;
        private String name;
        private String author;
        private String music_path;
        private String music_url;
        private int status;
        private int size;
        private int duration;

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getMusic_path() {
            return music_path;
        }

        public void setMusic_path(String music_path) {
            this.music_path = music_path;
        }

        public String getMusic_url() {
            return music_url;
        }

        public void setMusic_url(String music_url) {
            this.music_url = music_url;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
