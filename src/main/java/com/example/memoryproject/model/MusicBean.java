/*
 * Describes one music entry with an id, three text fields, CD_title, a count and two separate
 * collection markers. The six-argument constructor sets everything except count and sfsc, so count
 * starts at 0 and sfsc at true. sfsc and collect_status are independent; no method here keeps them
 * consistent.
 */
package com.example.memoryproject.model;

public class MusicBean {
    private int id;
    private String music_avatar;
    private String music_gequ;
    private String music_name;
    private String CD_title;
    /**
     * count is in neither constructor nor in toString, so it changes only through setCount.
     */
    private int count;
    private boolean sfsc=true;//控制是否收藏
    /**
     * collect_status is set by the full constructor while sfsc is not, so whatever collect_status
     * holds, isSfsc() still reports true until setSfsc is called.
     */
    private int collect_status;

    public MusicBean() {
    }

    public MusicBean(int id, String music_avatar, String music_gequ, String music_name, String CD_title, int collect_status) {
        this.id = id;
        this.music_avatar = music_avatar;
        this.music_gequ = music_gequ;
        this.music_name = music_name;
        this.CD_title = CD_title;
        this.collect_status = collect_status;
    }

    public boolean isSfsc() {
        return sfsc;
    }

    public void setSfsc(boolean sfsc) {
        this.sfsc = sfsc;
    }

    public int getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(int collect_status) {
        this.collect_status = collect_status;
    }

    @Override
    public String toString() {
        // Omits count and sfsc, so two beans differing only in those print identically.
        return "MusicBean{" +
                "id=" + id +
                ", music_avatar='" + music_avatar + '\'' +
                ", music_gequ='" + music_gequ + '\'' +
                ", music_name='" + music_name + '\'' +
                ", CD_title='" + CD_title + '\'' +
                ", collect_status=" + collect_status +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMusic_avatar() {
        return music_avatar;
    }

    public void setMusic_avatar(String music_avatar) {
        this.music_avatar = music_avatar;
    }

    public String getMusic_gequ() {
        return music_gequ;
    }

    public void setMusic_gequ(String music_gequ) {
        this.music_gequ = music_gequ;
    }

    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public String getCD_title() {
        return CD_title;
    }

    public void setCD_title(String CD_title) {
        this.CD_title = CD_title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
