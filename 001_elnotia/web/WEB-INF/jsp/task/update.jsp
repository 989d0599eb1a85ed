<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="form" uri="http://www.springframework.org/tags/form" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>할 일 수정</title>
</head>
<body>
<h1>할 일 수정</h1>
<%-- posts back to this URL, which carries ?id=N --%>
<form:form commandName="task">
	<p>제목 <form:input path="title" /> <form:errors path="title" /></p>
	<p>내용 <form:textarea path="content" /> <form:errors path="content" /></p>
	<p><input type="submit" value="수정" /> <a href="list.do">목록</a></p>
</form:form>
</body>
</html>
