/*
 * Describes one team as a nested object: data holds the team's own card, a list of members and a
 * pending apply count. Reading a member goes through getData(), getMember_info() and an index. The
 * team card and the members are separate beans, and the only link between them is that they share
 * this reply.
 */
package com.garriro.iceriver.entity.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of Team/team/teamDetail: the team, its members and the pending apply count.
 */
public class CircleTeamLeaderEntity extends StatusEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A string even though the class doc calls it a count. Parse it before comparing: "0"
         * parses to 0, while null from a missing key makes Integer.parseInt throw
         * NumberFormatException.
         */
        private String apply_info;
        /**
         * Null when the reply has no team card. Check it before reading headimg, real_name or the
         * abstract text.
         */
        private TeamInfoBean team_info;
        /**
         * May be null or empty on its own, without team_info being null. A team with no members
         * listed is still a valid shape here.
         */
        private List<MemberInfoBean> member_info;

        public String getApply_info() {
            return apply_info;
        }

        public void setApply_info(String apply_info) {
            this.apply_info = apply_info;
        }

        public TeamInfoBean getTeam_info() {
            return team_info;
        }

        public void setTeam_info(TeamInfoBean team_info) {
            this.team_info = team_info;
        }

        public List<MemberInfoBean> getMember_info() {
            return member_info;
        }

        public void setMember_info(List<MemberInfoBean> member_info) {
            this.member_info = member_info;
        }

        public static class TeamInfoBean {
            private String headimg;
            private String real_name;
            /**
             * The JSON key is abstract, a Java keyword that cannot be a field name. Both the Gson
             * and fastjson annotations map that key onto abstractX so either parser fills it;
             * dropping either annotation leaves the field null for that parser.
             */
            @SerializedName("abstract")
            @JSONField(name = "abstract")
            private String abstractX;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getAbstractX() {
                return abstractX;
            }

            public void setAbstractX(String abstractX) {
                this.abstractX = abstractX;
            }
        }

        /**
         * Each member carries member_id alongside the display fields. The id is kept as a string
         * and compared with equals.
         */
        public static class MemberInfoBean {
            private String headimg;
            private String member_id;
            private String real_name;
            private String company;
            private String position;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }
        }
    }
}
