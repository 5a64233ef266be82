/*
 * Groups an ArticleBean and a User_infoBean in one object. The nested classes are plain holders
 * whose setters store values as given, and either part stays null if it is never set.
 */
package com.garriro.laywer.ui.home.bean;

import java.util.List;

/**
 * Payload of WanService.articleDetail: the article and its author.
 */
public class HomeDetailBeans {

    private ArticleBean article;
    private User_infoBean user_info;

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public User_infoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(User_infoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Counters and flags are ints, while create_time and h5_link stay strings with no parsing
     * here.
     */
    public static class ArticleBean {

        private String h5_link;
        /**
         * is_collect and is_like are ints rather than booleans; nothing here limits them to
         * particular values.
         */
        private int is_collect;
        private int is_like;
        /**
         * Nothing links post_like to is_like: setIs_like(1) leaves post_like at, say, 7 until
         * setPost_like is called.
         */
        private int post_like;
        /**
         * Kept as the text received; ordering or formatting it requires the caller to parse it.
         */
        private String create_time;
        private int click_num;
        private String content;
        /**
         * May be null or empty. The list passed to setImgs is stored, not copied, so later changes
         * to that list show here.
         */
        private List<String> imgs;
        private String title;
        /**
         * user_id is an int here, while LawerPageAdapter takes its user_id as a String, so passing
         * it there needs a conversion.
         */
        private int user_id;
        private String cat;

        public String getH5_link() {
            return h5_link;
        }

        public void setH5_link(String h5_link) {
            this.h5_link = h5_link;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getPost_like() {
            return post_like;
        }

        public void setPost_like(int post_like) {
            this.post_like = post_like;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getClick_num() {
            return click_num;
        }

        public void setClick_num(int click_num) {
            this.click_num = click_num;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getCat() {
            return cat;
        }

        public void setCat(String cat) {
            this.cat = cat;
        }
    }

    /**
     * Every field here is a String except the int is_attention.
     */
    public static class User_infoBean {

        /**
         * A String, unrelated to the int page position that LawerPageAdapter passes to its
         * fragments.
         */
        private String position;
        private String company_name;
        private int is_attention;
        private String avatar;
        private String user_name;
        /**
         * mobile, wechat and wechat_code are stored as given, with no format check.
         */
        private String mobile;
        private String wechat;
        private String wechat_code;

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getWechat_code() {
            return wechat_code;
        }

        public void setWechat_code(String wechat_code) {
            this.wechat_code = wechat_code;
        }
    }
}
