/*
 * Bundles two nested objects, article (ArticleBean) and user_info (User_infoBean), each a plain
 * holder with no logic. Either can be null when unset, so a screen must check both before reading
 * through them. The author fields in User_infoBean overlap those in UserInfoBean and
 * LaywerListBean.ListBean, but it is a separate type and nothing converts between them.
 */
package com.garriro.laywer.ui.home.bean;

/**
 * Payload of WanService.articleVideoDetail: the video and its author.
 */
public class VideoDetailBean {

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
     * price is an int here, unlike the String prices in UserInfoBean. It needs no parsing, but it
     * cannot hold a fractional amount.
     */
    public static class ArticleBean {

        private int id;
        private String url;
        private String thumbnail;
        private int price;
        /**
         * is_pay, is_like and is_collect are ints, not booleans. Any number is kept as given, and
         * an absent flag reads as 0.
         */
        private int is_pay;
        private int is_like;
        private int is_collect;
        private String title;
        private String content;
        /**
         * create_time is a String, so any date arithmetic must parse it first.
         */
        private String create_time;
        private String cat;
        /**
         * user_id and post_like read 0 when never set. post_like is a plain int, so a caller that
         * changes it locally must write it back with setPost_like before other readers of this
         * bean see the new value.
         */
        private int user_id;
        private int post_like;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCat() {
            return cat;
        }

        public void setCat(String cat) {
            this.cat = cat;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getPost_like() {
            return post_like;
        }

        public void setPost_like(int post_like) {
            this.post_like = post_like;
        }
    }

    /**
     * Has no id field. Within this payload, the author can only be tied to the article through
     * ArticleBean.user_id.
     */
    public static class User_infoBean {

        private String user_name;
        private String province;
        private String city;
        private String company_name;
        private String avatar;
        private String layer_type;
        /**
         * An int that reads 0 when absent; no unit is stored with it.
         */
        private int limit_time;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLayer_type() {
            return layer_type;
        }

        public void setLayer_type(String layer_type) {
            this.layer_type = layer_type;
        }

        public int getLimit_time() {
            return limit_time;
        }

        public void setLimit_time(int limit_time) {
            this.limit_time = limit_time;
        }
    }
}
