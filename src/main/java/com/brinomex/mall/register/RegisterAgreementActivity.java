/*
 * Shows one of three fixed Chinese texts in a TextView, picked by the integer intent extra
 * "is_warning": 0 gives the user agreement, 1 the alarm feature FAQ and 2 the chef service fee
 * explanation, each with its own title. It also holds a WebView path made of three helpers.
 * initWebViewURL sets display, zoom, mixed-content and link handling. initWebViewContent picks a
 * cache mode from network state and loads HTML. Before loading, that HTML passes through
 * getNewContent, which uses Jsoup to stretch every image to the screen width.
 */
package com.brinomex.mall.register;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.common.utils.NetworkUtils;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.view.annotation.ViewInject;

/**
 * The view fields are filled through the xUtils ViewInject annotation by id, so the layout
 * returned by onLayoutId needs a TextView with id tv_content for initSuccessView to write into.
 */
public class RegisterAgreementActivity extends BaseActivity {
    /**
     * Shared by initWebViewURL and initWebViewContent, which both dereference it directly, so it
     * must hold a WebView before either helper runs.
     */
    private WebView mWebView;
    @Override
    public int onLayoutId() {
        return R.layout.activity_register_agreement;
    }

    @ViewInject(R.id.tv_content) private TextView mTv_content;
    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // Every page here is a constant string written straight into the TextView, with no loading
        // step that a refresh gesture could repeat.
        hideSwipeRefreshLayout();
        // A missing extra falls back to 0, the user agreement. Any value other than 0, 1 or 2
        // matches no case, so neither the title nor the text is set and the TextView keeps
        // whatever the layout gives it.
        int type=getIntent().getIntExtra("is_warning",0);
        switch (type) {
            case 0:
                setBaseTitle(R.string.des_register_agreement);
                // Plain text rather than HTML, so paragraph breaks come only from the "\n"
                // characters, and the blank lines between sections are the doubled "\n".
                mTv_content.setText("圆味用户协议\n" +
                        "\n" +
                        "一、总则\n1.1  圆味网站、圆味APP，以下简称圆味。圆味的所有权和运营权归示例企业所有。\n" +
                        "1.2  用户在使用圆味的服务之前，应当仔细阅读本协议，并同意遵守本协议后方可成为圆味用户，一旦用户注册成功，则用户与圆味之间自动形成协议关系，用户应当受本协议及圆味所有规则的约束。用户在使用特殊的服务或产品时，应当同意接受相关协议后方能使用。\n" +
                        "1.3  本协议自发布之日起实施，在法律允许范围内，圆味管理团队保留对规则的解释权、修改权。\n" +
                        "\n" +
                        "二、服务内容\n" +
                        "\n" +
                        "2.1 圆味目前向用户提供如下服务：评论菜谱；收藏菜谱；发布小视频；发布厨房技巧；上传厨艺课程等；除非本使用协议另有其它明示规定，增加或强化目前本服务的任何新功能，包括所推出的新产品，均受到本使用协议之规范。你了解并同意，本服务仅依其当前所呈现的状况提供，对于任何用户信息或个人化设定之时效、删除、传递错误、未予储存或其它任何问题，圆味均不承担任何责任。圆味保留不经事先通知为维修保养、升级或其它目的暂停本服务任何部分的权利。\n" +
                        "2.2 圆味平台提供永久免收服务费的网络服务。对于其他商业收费的网络服务，圆味会在用户使用之前给予用户明确的提示，只有用户根据提示确认其愿意支付相关费用，用户才能使用该等收费网络服务。如用户拒绝支付相关费用，圆味有权不向用户提供该等收费网络服务。 \n" +
                        "三、用户帐号\n" +
                        "\n" +
                        "3.1 用户可通过以下方式注册成为圆味的正式用户：\n(1) 经圆味系统完成注册程序的用户；\n" +
                        "\n" +
                        "3.2 用户帐号注册\n(1)使用系统注册的用户，且只能使用手机号码。\n" +
                        "\n" +
                        "3.3 如发现用户帐号中含有不雅文字或不恰当名称的，圆味保留取消其用户资格的权利。\n(1) 请勿以党和国家领导人或其他社会名人的真实姓名、字号、艺名、笔名注册；\n(2) 请勿以国家机构或其他机构的名称注册；\n(3) 请勿注册不文明、不健康名字，或包含歧视、侮辱、猥亵类词语的帐号；\n" +
                        "(4) 请勿注册易产生歧义、引起他人误解或其它不符合法律规定的帐号。\n" +
                        "\n" +
                        "3.4 用户帐号的所有权归圆味，用户仅享有使用权。\n" +
                        "\n" +
                        "3.5 用户有义务保证密码和帐号的安全，用户利用该密码和帐号所进行的一切活动引起的任何损失或损害，由用户自行承担全部责任，圆味不承担任何责任。如用户发现帐号遭到未授权的使用或发生其他任何安全问题，应立即修改帐号密码并妥善保管，如有必要，请通知。因黑客行为或用户的保管疏忽导致帐号非法使用，圆味不承担任何责任。\n" +
                        " \n" +
                        "四、使用规则\n" +
                        "\n" +
                        "4.1 独家内容规则\n" +
                        "用户承诺在圆味发布的独家内容，不在圆味同类美食垂直平台发布。若经圆味排查审核，发现有多家平台发布相同内容、伪原创、抄袭他人内容等情况，圆味有权对该内容采取降级、屏蔽等措施，收回该内容所获权益，并追究相关法律责任。\n" +
                        "\n" +
                        "4.2 原创内容规则\n" +
                        "用户承诺在圆味发布的内容为自己的原创内容。原创内容包括但不限于：写菜谱、厨房故事等。若经圆味排查审核，用户的内容为伪原创或盗取他人作品，圆味有权收回用户所获收益。\n" +
                        "\n" +
                        "4.3 厨房故事\n" +
                        "（1）厨房故事用于用户交流分享美食相关内容，内容要求必须原创。厨房故事的著作权均归用户本人所有，用户可授权第三方以任何方式使用，不需要得到圆味的同意。\n" +
                        "（2）圆味有权对用户发布的内容进行审核、略微改排、错别字校验，符合要求的才予安排上线；内容上圆味有权根据相关证据结合《侵权责任法》、《信息网络传播权保护条例》等法律法规及厨房故事指导原则对侵权信息进行处理。\n" +
                        "（3）厨房故事保留用户的所有权利，除非获得原作者的单独授权。任何第三方不得转载内容，否则均视为侵权。\n" +
                        "（4）如果任何第三方侵犯了厨房故事用户相关的权利，用户同意授权圆味或其指定的代理人代表圆味自身或用户对该第三方提出警告、投诉、发起行政执法、诉讼、进行上诉，或谈判和解，并且用户同意在圆味认为必要的情况下参与共同维权。\n" +
                        "4.4 遵守中华人民共和国相关法律法规，包括但不限于《中华人民共和国计算机信息系统安全保护条例》、《计算机软件保护条例》、《最高人民法院关于审理涉及计算机网络著作权纠纷案件适用法律若干问题的解释(法释[2004]1号)》、《全国人大常委会关于维护互联网安全的决定》、《互联网电子公告服务管理规定》、《互联网新闻信息服务管理规定》、《互联网著作权行政保护办法》和《信息网络传播权保护条例》等有关计算机互联网规定和知识产权的法律和法规、实施办法。\n" +
                        "4.5 用户对其自行发表、上传或传送的内容负全部责任，所有用户不得在APP任何页面发布、转载、传送含有下列内容之一的信息，否则圆味有权自行处理并不通知用户：\n" +
                        "(1) 违反宪法确定的基本原则的；\n" +
                        "(2) 危害国家安全，泄漏国家机密，颠覆国家政权，破坏国家统一的；\n" +
                        "(3) 损害国家荣誉和利益的；\n" +
                        "(4) 煽动民族仇恨、民族歧视，破坏民族团结的；\n" +
                        "(5) 破坏国家宗教政策，宣扬邪教和封建迷信的；\n" +
                        "(6) 散布谣言，扰乱社会秩序，破坏社会稳定的；\n" +
                        "(7) 散布淫秽、色情、赌博、暴力、恐怖或者教唆犯罪的；\n" +
                        "(8) 侮辱或者诽谤他人，侵害他人合法权益的；\n" +
                        "(9) 煽动非法集会、结社、游行、示威、聚众扰乱社会秩序的；\n" +
                        "(10) 以非法民间组织名义活动的；\n" +
                        "(11) 含有法律、行政法规禁止的其他内容的。\n" +
                        "4.6 用户承诺对其发表或者上传于圆味的所有信息(即属于《中华人民共和国著作权法》规定的作品，包括但不限于文字、图片、直播、视频、网页、音频等均享有完整的知识产权，或者已经得到相关权利人的合法授权；如用户违反本条规定造成圆味被第三人索赔的，用户应全额补偿圆味一切费用(包括但不限于各种赔偿费、诉讼代理费及为此支出的其它合理费用)；\n" +
                        "4.7 当第三方认为用户发表或者上传于圆味的信息侵犯其权利，并根据《信息网络传播权保护条例》或者相关法律规定向圆味发送权利通知书时，用户同意圆味可以自行判断决定删除涉嫌侵权信息，除非用户提交书面证据材料排除侵权的可能性，圆味将不会自动恢复上述删除的信息；如侵权内容为有偿内容，用户同意圆味有权扣除所得；\n" +
                        "(1) 不得为任何非法目的而使用网络服务系统；\n" +
                        "(2) 遵守所有与网络服务有关的网络协议、规定和程序；\n" +
                        "(3) 不得利用圆味服务进行任何可能对互联网的正常运转造成不利影响的行为；\n" +
                        "(4) 不得利用圆味服务进行任何不利于圆味的行为。\n" +
                        "4.8 如用户在使用网络服务时违反上述任何规定，圆味有权要求用户改正或直接采取一切必要的措施(包括但不限于删除用户发布的内容、暂停或终止用户使用网络服务的权利)以减轻用户不当行为而造成的影响。\n" +
                        "\n" +
                        "五、版权声明\n" +
                        "5.1 用户发表并将其上传到圆味的任何内容，圆味在全世界范围内不限形式和载体地享有永久的、不可撤销的、免费的、非独家的使用权和转授权的权利，包括但不限于修改、复制、发行、展览、改编、汇编、出版、翻译、信息网络传播、广播、表演和再创作及著作权法等法律法规确定的其他权利。\n" +
                        "5.2 圆味特有的标识、版面设计、编排方式等版权均属圆味享有，未经许可，不得任意复制或转载。\n" +
                        "5.3 用户从圆味的服务中获得的信息，未经许可，不得任意复制或转载。\n" +
                        "5.4 使用圆味的任何内容均应在显著位置注明\"来源于圆味\"及署上作者姓名（或原作者在圆味使用的帐号名称），并不得对作品进行修改演绎。若需要对作品进行修改，或用于商业目的，第三方应当联系用户获得单独授权，并独立承担一切法律责任。\n" +
                        "5.5  圆味享有所有作品用于其它用途的使用权和优先权，包括但不限于网站、电子杂志、平面出版等，作者在圆味发布内容时视为同意本条款。\n" +
                        "5.6  圆味所有内容仅代表作者自己的立场和观点，与圆味无关，由作者本人承担一切法律责任。\n" +
                        "5.7 恶意转载圆味内容的，圆味保留将其诉诸法律的权利。\n" +
                        "\n" +
                        " 六、责任声明\n" +
                        "\n" +
                        "6.1 用户明确同意其使用圆味网络服务所存在的风险及一切后果将完全由用户本人承担，圆味对此不承担任何责任。\n" +
                        "6.2 对于使用圆味网络服务的服务方和被服务方产生任何纠纷及一切后果将完全由双方本人承担，圆味对此不承担任何责任。\n" +
                        "6.3 圆味无法保证网络服务一定能满足用户的要求，也不保证网络服务的及时性、安全性、准确性。\n" +
                        "6.4 圆味不保证为方便用户而设置的外部链接的准确性和完整性，同时，对于该等外部链接指向的不由圆味实际控制的任何网页上的内容，圆味不承担任何责任。\n" +
                        "6.5对于因不可抗力或不能控制的原因造成的网络服务中断或其它缺陷，圆味不承担任何责任，但将尽力减少因此而给用户造成的损失和影响。\n" +
                        "6.6 对于圆味向用户提供的下列产品或者服务的质量缺陷本身及其引发的任何损失，圆味无需承担任何责任：\n" +
                        "(1) 圆味向用户免费提供的各项网络服务；\n" +
                        "(2) 圆味向用户赠送的任何产品或者服务；\n" +
                        "(3) 圆味向收费网络服务用户附赠的各种产品或者服务。\n" +
                        "6.7 圆味有权于任何时间暂时或永久修改或终止本服务(或其任何部分)，而无论其通知与否，圆味对用户和任何第三人均无需承担任何责任。\n" +
                        "\n" +
                        "七、隐私条例\n" +
                        "\n" +
                        "7.1 圆味不对外公开或向第三方提供单个用户的注册资料及用户在使用网络服务时存储在圆味的非公开内容，但下列情况除外：\n" +
                        "(1) 事先获得用户的明确授权；\n" +
                        "(2) 根据有关的法律法规要求；\n" +
                        "(3) 按照相关政府部门的要求；\n" +
                        "(4) 为维护社会公众的利益。\n" +
                        "7.2 圆味可能会与第三方合作向用户提供相关的网络服务，在此情况下，如该第三方同意承担与圆味同等的保护用户隐私的责任，则圆味有权将用户的注册资料等提供给该第三方。\n" +
                        "7.3 在不透露单个用户隐私资料的前提下，圆味有权对整个用户数据库进行分析并对用户数据库进行商业上的利用。\n" +
                        "7.4 任何时候如果您对我们的隐私策略有疑问， 联系我们，我们会尽一切努力，请合理适当的范围内立即改善这个问题。\n" +
                        "\n" +
                        "八、附则\n" +
                        "\n" +
                        "8.1 本协议的订立、执行和解释及争议的解决均应适用中华人民共和国法律。\n" +
                        "8.2 如本协议中的任何条款无论因何种原因完全或部分无效或不具有执行力，本协议的其余条款仍应有效并且有约束力。\n" +
                        "8.3 本协议解释权及修订权归示例企业所有。\n" +
                        "8.4 客服热线：0000-00000000\n");
                break;

            case 1:
                // Each numbered question is followed by a tab before its text, and each answer
                // starts on its own line after the "\n".
                setBaseTitle(R.string.des_warning_FAQ_declare);
                mTv_content.setText("1.\t报警功能概述。\n" +
                        "答：报警功能是由圆味平台独立研发的专利技术，能够有效的保障用户的人身及财产安全，凡是注册圆味平台的用户均可享有永久免费使用报警功能权利；\n" +
                        "2.\t什么情况下使用报警功能？\n" +
                        "答：当你遇到突发事故（例如：交通事故、灾难、人身或财产受到威胁）等可以使用报警功能。\n" +
                        "3.\t接收到报警后平台将如何处理？\n" +
                        "答：平台接收到用户报警起三分钟内会及时联系用户，确认报警的真实性，如3分钟内无法联系到用户，我们将直接转接到110。\n" +
                        "4.\t报警功能的连锁效应是什么？\n" +
                        "答：平台用户使用报警功能后，凡是使用圆味平台的用户均可以看到报警信息（包含：姓名、性别、电话、地址）等，周边的用户可以快速的为报警用户提供帮助。\n" +
                        "5.\t假报警将会受到怎么样的处罚？\n" +
                        "答：每位平台用户每天最多有2次报警，如恶意使用经平台核实，将对该用户禁止使用此项功能，如需解除禁止，请联系圆味平台客服：0000-00000000；每个用户出现3次禁止，平台将永久关闭此用户使用的权利。\n" +
                        "6.\t报警功能带来的好处？\n" +
                        "答：1.协助有关部门有效的维护社会治安、社会财产安全、降低犯罪率及社会损失。2.有效的帮助用户保障人身及财产安全。\n"
                       );
                break;


            case 2:
                setBaseTitle(R.string.des_service_fee_declare);
                // The formula and the 10 × 1.5 = 15 example are fixed wording inside the string.
                // Nothing here computes a fee, so changing the rate means editing this text.
                mTv_content.setText("厨师服务费说明\n" +
                        "\n" +
                        "一、什么是服务费？\n" +
                        "服务费=厨师出场费+菜品服务费\n" +
                        "厨师的等级不同出场费用也不相同，菜品服务费（厨师的服务费率乘以菜品服务费）也不同。\n" +
                        "二、什么是厨师出场费标准？（附件1）\n" +
                        "厨师出场费标准有二方面：\n" +
                        "1.根据厨师的等级来划分，等级越高出场费用就越高；\n" +
                        "2.厨师的类别（普厨、专厨）不一样那么出场的费用也不一样。\n" +
                        "三、菜品服务费如何计算？（附件2）\n" +
                        "菜品常规分为三大类：荤类、素类、汤类等其他类型。\n" +
                        "例如：XX荤菜服务价为10元，厨师服务费率为1.5倍；\n" +
                        "那么菜品服务费为：10元*1.5=15元\n" +
                        "四、平台说明\n" +
                        "圆味平台的菜品服务费标准只作为双方服务的参考，具体费用由厨师接单后与客户自行沟通，如厨师对于平台所给出的菜品服务费标准没有异议，也可以作为服务标准收费。\n" +
                        "\n");
                break;
        }

    }
    //初始化webview_url_tv
    private void initWebViewURL() {
        // Focus, hidden scroll bars and a non-resizing scroll container are set on the view
        // itself, before its WebSettings are touched.
        mWebView.requestFocus();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollContainer(false);

        WebSettings settings = mWebView.getSettings();
        // JavaScript and network image loading are both switched on, so scripts and remote images
        // in the loaded HTML can run and display.
        settings.setJavaScriptEnabled(true);  //启用支持javascript
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The layout algorithm ends up as NARROW_COLUMNS, because this setter replaces the
        // SINGLE_COLUMN value set on the line above.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Built-in zoom controls take effect together with setSupportZoom below; zoom gestures
        // work only when both are on.
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);//设置是否支持缩放
        //允许加载混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, hence the version check. With
            // ALWAYS_ALLOW, a page served over https may still load http resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //如果页面中链接，如果希望点击链接继续在当前browser中响应，而不是新开Android的系统browser中响应该链接，必须覆盖webview的WebViewClient对象
        mWebView.setWebViewClient(new WebViewClient() {
            //在点击请求的是链接是才会调用，重写此方法返回true表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //继续在当前webview加载url
                view.loadUrl(url);
                // Returning true tells the WebView the host has handled the navigation. Since
                // loadUrl was just called on the same view, clicked links open in place instead of
                // in an external browser.
                return true;
            }
        });
    }

    //初始化webview_content_wv
    private void initWebViewContent(String content){
        //判断网络情况加载 缓存
        if (NetworkUtils.isNetworkAvailable(this)) {
            //根据cache-control获取数据
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //在无网络情况下加载本地数据
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Overview mode, together with the wide viewport set in initWebViewURL, zooms the page out
        // to fit the screen width. setTextZoom(120) then draws text at 120 percent of its normal
        // size.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setTextZoom(120);

        // The content is rewritten by getNewContent before loading. A null base URL means relative
        // links and image paths in the HTML have no site to resolve against, so only absolute URLs
        // load.
        mWebView.loadDataWithBaseURL(null, getNewContent(content), "text/html", "utf-8", null);
    }

    //处理默认图片,让图片适应手机屏幕
    private String getNewContent(String htmltext){

        // Jsoup wraps a fragment in html, head and body elements, so the string returned below is
        // a full document even when the input was only a snippet.
        Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");
        for(Element element:elements){
            // Existing size attributes are overwritten. For example, <img src="a.jpg" width="640"
            // height="480"> becomes <img src="a.jpg" width="100%" height="auto">, so the image
            // spans the view width and keeps its aspect ratio. With no img tags the loop does
            // nothing.
            element.attr("width","100%").attr("height","auto");
        }

        // The result is the whole re-serialised document, so Jsoup's formatting of the HTML
        // replaces the formatting of the input string.
        return doc.toString();
    }


}
