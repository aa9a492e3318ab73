/*
 * Shows a fixed privacy-policy screen. The layout is inflated, the toolbar's title is blanked, an
 * image acts as a close control, and one long hard-coded Chinese text fills a text view. Nothing
 * is kept in fields, and all setup happens once in onCreate.
 */
package com.example.alhuigou.h5_alter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.alhuigou.R;

public class YinAactivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below. Otherwise they return null,
        // and the later setTitle, setOnClickListener and setText calls would throw.
        setContentView(R.layout.activity_yin_aactivity);
        Toolbar toolbar=findViewById(R.id.toolbar_yin);
        TextView textView=findViewById(R.id.tv_yin);
        ImageView imageView=findViewById(R.id.img_yin);
        // The empty string clears any title text the toolbar would otherwise show. The toolbar is
        // never installed as the action bar here.
        toolbar.setTitle("");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity returns the user to the screen below it on the back
                // stack.
                finish();
            }
        });
        // The policy wording lives in code rather than in a string resource, so changing it
        // requires a rebuild. Newlines split the numbered sections, while the semicolon-separated
        // clauses near the end of section 3 are joined with no newline and run on together.
        textView.setText("1.用户信息公开情况说明\n"+
                "尊重用户个人隐私是我们的一项基本政策。所以，我们不会在未经合法用户授权时公开、编辑或透露其注册资料及保存在本应用中的非公开内容，除非有下列情况：\n"+
                "（1）有关法律规定或我们合法服务程序规定；\n"+
                "（2）在紧急情况下，为维护用户及公众的权益；\n"+
                "（3）为维护我们的商标权、专利权及其他任何合法权益；\n" +
                "（4）其他需要公开、编辑或透露个人信息的情况；\n" +
                "在以下（包括但不限于）几种情况下，我们有权使用用户的个人信息：\n" +
                "（1）在进行促销或抽奖时，我们可能会与赞助商共享用户的个人信息，在这些情况下我们会在发送用户信息之前进行提示，并且用户可以通过不参与来终止传送过程；\n" +
                "（2）我们可以将用户信息与第三方数据匹配；\n" +
                "（3）我们会通过透露合计用户统计数据，向未来的合作伙伴、广告商及其他第三方以及为了其他合法目的而描述我们的服务；\n" +
                "2.隐私权政策适用范围\n" +
                "（1）用户在登录本应用服务器时留下的个人身份信息；\n" +
                "（2）用户通过本应用服务器与其他用户或非用户之间传送的各种资讯；\n" +
                "（3）本应用与商业伙伴共享的其他用户或非用户的各种信息；\n" +
                "3.资讯公开与共享\n" +
                "我们不会将用户的个人信息和资讯故意透露、出租或出售给任何第三方。但以下情况除外：\n" +
                "（1）用户本人同意与第三方共享信息和资讯;\n" +
                "（2）只有透露用户的个人信息和资讯，才能提供用户所要求的某种产品和服务;\n" +
                "（3）应代表本应用提供产品或服务的主体的要求提供（除非我们另行通知，否则该等主体无权将相关用户个人信息和资讯用于提供产品和服务之外的其他用途）：" +
                "根据法律法规或行政命令的要求提供;" +
                "因外部审计需要而提供;" +
                "用户违反了本应用服务条款或任何其他产品及服务的使用规定;" +
                "经本站评估，用户的帐户存在风险，需要加以保护。\n" +
                "4.Cookies、日志档案和webbeacon\n" +
                "通过使用cookies，本应用向用户提供简单易行并富个性化的网络体验。cookies能帮助我们确定用户连接的页面和内容，并将该等信息储存。我们使用自己的cookies和webbeacon，用于以下用途：\n" +
                "（1）记住用户身份。例如：cookies和webbeacon有助于我们辨认用户作为我们的注册用户的身份，或保存用户向我们提供有关用户的喜好或其他信息；\n" +
                "（2）分析用户使用我们服务的情况。我们可利用cookies和webbeacon来了解用户使用我们的服务进行什么活动、或哪些网页或服务最受欢迎；\u00a0我们为上述目的使用cookies和webbeacon的同时，可能将通过cookies和webbeacon收集的非个人身份信息汇总提供给广告商和其他伙伴，用于分析您和其他用户如何使用我们的服务并用于广告服务。用户可以通过浏览器或用户选择机制拒绝或管理cookies或webbeacon。但请用户注意，如果用户停用cookies或webbeacon，我们有可能无法为您提供最佳的服务体验，某些服务也可能无法正常使用。\n" +
                "（3）当你使用本站的服务时，我们的主机会自动记录用户的浏览器在访问网站时所发送的信息和资讯。主机日志资讯包括但不限于用户的网路请求、IP地址、浏览器类型、浏览器使用的语言、请求的日期和时间，以及一个或多个可以对用户的浏览器进行辨识的cookie。\n" +
                "5.账户删除申请\n" +
                "用户有权在任何时候编辑用户在我们的帐户信息和资讯，用户也可以填写相关申请表格，要求删除个人帐户，但是用户无条件同意在你的帐户删除后，该帐户内及与该帐户相关的信息和资讯仍然保留在本网站档案记录中，除上述第三条规定的情况外，我们将为用户保密。");
    }
}
